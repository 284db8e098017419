/*
 * Adds a block row type to the onboarding task list adapter, whose other behavior comes from
 * BaseOnboardingTaskListAdapter. The block delegate claims OnboardingBlockListItem entries and
 * gives each new row a separate progress drawable. When a row is bound, the delegate ties the row
 * view to its item and binds the item and the actor view at once.
 */
package com.garnetec.core.mvna.actorviews.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.mvna.actorviews.OnboardingTaskListActorView;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseOnboardingTaskListAdapter;
import com.garnetec.core.mvna.actorviews.adapters.base.BindingHolder;
import com.garnetec.core.mvna.actorviews.adapters.dto.BaseOnboardingListItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.OnboardingBlockListItem;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

import javax.annotation.Nonnull;

public class OnboardingAllTaskListAdapter extends BaseOnboardingTaskListAdapter {
    public OnboardingAllTaskListAdapter(OnboardingTaskListActorView actorView) {
        super(actorView);

        // super(actorView) runs first, so this delegate is added after anything the base
        // constructor registers.
        delegatesManager.addDelegate(new OnboardingBlockAdapterDelegate(actorView));
    }

    public class OnboardingBlockAdapterDelegate extends AdapterDelegate<List<BaseOnboardingListItem>> {
        private OnboardingTaskListActorView actorView;

        public OnboardingBlockAdapterDelegate(OnboardingTaskListActorView actorView) {
            this.actorView = actorView;
        }

        @Override
        protected boolean isForViewType(List<BaseOnboardingListItem> items, int position) {
            // Matches by class, so subclasses of OnboardingBlockListItem also reach this delegate.
            return items.get(position) instanceof OnboardingBlockListItem;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            BindingHolder holder = BindingHolder.newInstance(
                    R.layout.partial_onboarding_block_item,
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false);

            // Each item gets its own drawable instance so progress levels don't leak between rows
            ProgressBar progressBar = holder.itemView.findViewById(R.id.progressBar);
            // The drawable lookup is dereferenced at once, so the resource must exist in this
            // context.
            Drawable progressBarDrawable = AppCompatResources.getDrawable(holder.itemView.getContext(), R.drawable.otla_block_progress_bar)
                    .mutate()
                    .getConstantState()
                    .newDrawable();
            progressBar.setProgressDrawable(progressBarDrawable);

            return holder;
        }

        @Override
        protected void onBindViewHolder(@Nonnull List<BaseOnboardingListItem> onboardingTaskListItems, int position, @Nonnull RecyclerView.ViewHolder holder, @Nonnull List<Object> payloads) {
            OnboardingBlockListItem item = (OnboardingBlockListItem) onboardingTaskListItems.get(position);
            BindingHolder bindingHolder = (BindingHolder) holder;

            // These holders stay out of the recycle pool, so a block's row view is never rebound
            // to another item and the view stored on the item stays its own.
            bindingHolder.setIsRecyclable(false);

            item.setView(bindingHolder.itemView);

            ViewDataBinding binding = bindingHolder.getBinding();
            binding.setVariable(BR.item, item);
            binding.setVariable(BR.actorView, actorView);
            // Applies the bindings now instead of at the next frame, so the row shows the item's
            // current values as soon as it is bound.
            binding.executePendingBindings();
        }
    }
}
