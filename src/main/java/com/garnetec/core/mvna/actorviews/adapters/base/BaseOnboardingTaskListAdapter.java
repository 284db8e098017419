/*
 * Shows a mixed list of onboarding title and task rows, each bound with data binding by one of two
 * inner delegates, chosen by the row's runtime type. The constructor starts with an empty
 * LinkedList, so the add and remove methods can cast and use the list directly, while setItems
 * swaps in a caller's list and redraws everything. Insert methods clamp their positions and
 * removeItems stops at the end of the list. After inserting or removing they report the change,
 * then rebind every row from that position on, because those rows have shifted.
 */
package com.garnetec.core.mvna.actorviews.adapters.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.mvna.actorviews.OnboardingTaskListActorView;
import com.garnetec.core.mvna.actorviews.adapters.dto.BaseOnboardingListItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.OnboardingTaskListItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.OnboardingTitleListItem;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Extends the raw ListDelegationAdapter, so items is an untyped field and each method casts it to
 * List<BaseOnboardingListItem>.
 */
public class BaseOnboardingTaskListAdapter extends ListDelegationAdapter {
    public BaseOnboardingTaskListAdapter(OnboardingTaskListActorView actorView) {
        super();
        super.setItems(new LinkedList<BaseOnboardingListItem>());
        delegatesManager.addDelegate(new OnboardingTaskAdapterDelegate(actorView));
        delegatesManager.addDelegate(new OnboardingTitleAdapterDelegate(actorView));
    }

    @Override
    public int getItemCount() {
        // Returns 0 when items is null, as after setItems(null).
        return items == null ? 0 : ((List<BaseOnboardingListItem>) items).size();
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    public void setItems(List<? extends BaseOnboardingListItem> dataSet) {
        super.setItems(dataSet);
        notifyDataSetChanged();
    }

    @Nullable
    @Override
    public List<BaseOnboardingListItem> getItems() {
        return (List<BaseOnboardingListItem>) items;
    }

    public void removeItems(int startPosition, int count) {
        int removed = 0;
        // Stops early once startPosition reaches the end: asking for 5 rows from position 8 of a
        // 10-row list removes 2, and removed holds the count actually taken.
        for (int i = 0; (i < count) && (startPosition < ((List<BaseOnboardingListItem>) items).size()); i++) {
            ((List<BaseOnboardingListItem>) items).remove(startPosition);
            removed++;
        }
        notifyItemRangeRemoved(startPosition, removed);
        // Rebinds rows from startPosition to the new end; Math.max keeps the count at 0 when
        // startPosition lies at or past that end, e.g. 8 in a list now of 8 rows gives 0.
        notifyItemRangeChanged(startPosition, Math.max(0, ((List<BaseOnboardingListItem>) items).size() - startPosition));
    }

    public void addItems(int startPosition, List<? extends BaseOnboardingListItem> dataSet) {
        // A position past the end is clamped, so inserting at 12 into a 10-row list appends at 10.
        if (startPosition > ((List<BaseOnboardingListItem>) items).size()) {
            startPosition = ((List<BaseOnboardingListItem>) items).size();
        }
        ((List<BaseOnboardingListItem>) items).addAll(startPosition, dataSet);
        notifyItemRangeInserted(startPosition, dataSet.size());
        // Rebinds every row from startPosition on, covering both the new rows and the ones pushed
        // down.
        notifyItemRangeChanged(startPosition, ((List<BaseOnboardingListItem>) items).size() - startPosition);
    }

    /**
     * Appends with a single insert notice; no other row moves, so no range rebind is needed.
     */
    public void addItem(BaseOnboardingListItem blockListItem) {
        ((List<BaseOnboardingListItem>) items).add(blockListItem);
        notifyItemInserted(((List<BaseOnboardingListItem>) items).size() - 1);
    }

    public void addItem(int position, BaseOnboardingListItem blockListItem) {
        // Clamped the same way as in addItems, so a position past the end appends.
        if (position > ((List<BaseOnboardingListItem>) items).size()) {
            position = ((List<BaseOnboardingListItem>) items).size();
        }
        ((List<BaseOnboardingListItem>) items).add(position, blockListItem);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, ((List<BaseOnboardingListItem>) items).size() - position);
    }

    public void removeItem(int position) {
        ((List<BaseOnboardingListItem>) items).remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows that moved up by one: removing position 2 of 6 rebinds positions 2 to 4
        // of the remaining 5.
        notifyItemRangeChanged(position, ((List<BaseOnboardingListItem>) items).size() - position);
    }

    public void clear() {
        // Notifies only when there was something to clear.
        if (items != null && !((List<BaseOnboardingListItem>) items).isEmpty()) {
            ((List<BaseOnboardingListItem>) items).clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Handles rows that are OnboardingTitleListItem and binds the row as the layout's item
     * variable.
     */
    public class OnboardingTitleAdapterDelegate extends AdapterDelegate<List<BaseOnboardingListItem>> {
        private OnboardingTaskListActorView actorView;

        public OnboardingTitleAdapterDelegate(OnboardingTaskListActorView actorView) {
            this.actorView = actorView;
        }

        @Override
        protected boolean isForViewType(@Nonnull List<BaseOnboardingListItem> items, int position) {
            return items.get(position) instanceof OnboardingTitleListItem;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            return BindingHolder.newInstance(
                    R.layout.partial_onboarding_title_item,
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false);
        }

        @Override
        protected void onBindViewHolder(@Nonnull List<BaseOnboardingListItem> items, int position, @Nonnull RecyclerView.ViewHolder holder, @Nonnull List<Object> payloads) {
            OnboardingTitleListItem item = (OnboardingTitleListItem) items.get(position);
            BindingHolder bindingHolder = (BindingHolder) holder;
            // Holders are marked non-recyclable, so RecyclerView does not reuse this view for
            // other rows.
            holder.setIsRecyclable(false);

            bindingHolder.getBinding().setVariable(BR.item, item);
            // Applies the binding now rather than on the next frame, so the row is filled before
            // it is laid out.
            bindingHolder.getBinding().executePendingBindings();
        }
    }

    /**
     * Handles rows that are OnboardingTaskListItem, giving the layout both the item and the actor
     * view so layout expressions can call into the actor view.
     */
    public class OnboardingTaskAdapterDelegate extends AdapterDelegate<List<BaseOnboardingListItem>> {
        private OnboardingTaskListActorView actorView;

        public OnboardingTaskAdapterDelegate(OnboardingTaskListActorView actorView) {
            this.actorView = actorView;
        }

        @Override
        protected boolean isForViewType(@Nonnull List<BaseOnboardingListItem> items, int position) {
            return items.get(position) instanceof OnboardingTaskListItem;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            return BindingHolder.newInstance(
                    R.layout.partial_onboarding_task_item,
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false);
        }

        @Override
        protected void onBindViewHolder(@Nonnull List<BaseOnboardingListItem> items, int position, @Nonnull RecyclerView.ViewHolder holder, @Nonnull List<Object> payloads) {

            OnboardingTaskListItem item = (OnboardingTaskListItem) items.get(position);
            BindingHolder bindingHolder = (BindingHolder) holder;
            holder.setIsRecyclable(false);
            // The item keeps a reference to its row view, set before the bindings run.
            item.setView(bindingHolder.itemView);
            bindingHolder.getBinding().setVariable(BR.item, item);
            bindingHolder.getBinding().setVariable(BR.actorView, actorView);
            bindingHolder.getBinding().executePendingBindings();

        }
    }
}
