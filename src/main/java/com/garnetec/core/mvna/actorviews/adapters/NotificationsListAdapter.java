/*
 * Shows notifications in a RecyclerView whose rows are chosen per item type through
 * AdapterDelegates. Each of seven inner delegates claims the items of one NotificationItemType and
 * inflates its own data-binding layout through BindingHolder. It then binds the notification and
 * the shared NotificationsListActor to the layout variables item and itemParent. The adapter keeps
 * the caller's list as given, and the delegates only read it by position.
 */
package com.garnetec.core.mvna.actorviews.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.dal.dto.NotificationItem;
import com.garnetec.core.mvna.actorviews.adapters.base.BindingHolder;
import com.garnetec.core.mvna.navigationactors.NotificationsListActor;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class NotificationsListAdapter extends ListDelegationAdapter<List<NotificationItem>> {

    public NotificationsListAdapter(List<NotificationItem> items, NotificationsListActor navigationActor) {
        // The delegates manager gives each delegate a view type in the order it is added. Every
        // delegate tests a different type, so this order does not change which one matches. A
        // notification whose type none of the seven tests has no delegate here.
        delegatesManager.addDelegate(new NotificationsCampaignAdapterDelegate(navigationActor));
        delegatesManager.addDelegate(new NotificationsLikeAdapterDelegate(navigationActor));
        delegatesManager.addDelegate(new NotificationsFavoriteAdapterDelegate(navigationActor));
        delegatesManager.addDelegate(new NotificationsPostLikeAdapterDelegate(navigationActor));
        delegatesManager.addDelegate(new NotificationsCommentsAdapterDelegate(navigationActor));
        delegatesManager.addDelegate(new NotificationsGembaLikeAdapterDelegate(navigationActor));
        delegatesManager.addDelegate(new NotificationsPointsAdapterDelegate(navigationActor));

        // The list is set last, so every delegate is registered before the first item lookup.
        setItems(items);
    }

    @Override
    public int getItemCount() {
        // A null list, such as one passed in at construction, shows as zero rows instead of
        // failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void setItems(List<NotificationItem> items) {
        super.setItems(items);
    }

    @Nullable
    @Override
    public List<NotificationItem> getItems() {
        // Returns the held list itself, so edits made through it change what the adapter shows.
        return items;
    }

    /**
     * Claims campaign notifications and draws them with the campaign layout.
     */
    public class NotificationsCampaignAdapterDelegate extends AdapterDelegate<List<NotificationItem>> {
        private NotificationsListActor actor;

        public NotificationsCampaignAdapterDelegate(NotificationsListActor actor) {
            this.actor = actor;
        }

        @Override
        protected boolean isForViewType(List<NotificationItem> items, int position) {
            // Compares enum constants by identity. Each entry must be non-null, or the type lookup
            // throws.
            return items.get(position).getNotificationItemType() == NotificationItem.NotificationItemType.campaign;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            // The view is inflated with attachToRoot false, because RecyclerView attaches the row
            // to the parent itself.
            return BindingHolder.newInstance(
                    R.layout.partial_notification_campaign_item,
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false);
        }

        @Override
        protected void onBindViewHolder(@Nonnull List<NotificationItem> notificationItems, int position, @Nonnull RecyclerView.ViewHolder holder, @Nonnull List<Object> payloads) {
            NotificationItem notificationItem = notificationItems.get(position);
            // The cast holds because this delegate's own onCreateViewHolder built every holder of
            // its view type.
            BindingHolder bindingHolder = (BindingHolder) holder;
            ViewDataBinding binding = bindingHolder.getBinding();
            binding.setVariable(BR.item, notificationItem);
            // There is no executePendingBindings call, so under data binding's normal scheduling
            // the values reach the views at the next frame.
            binding.setVariable(BR.itemParent, actor);
        }
    }

    /**
     * Claims notifications of type like and draws them with the like layout.
     */
    public class NotificationsLikeAdapterDelegate extends AdapterDelegate<List<NotificationItem>> {
        private NotificationsListActor actor;

        public NotificationsLikeAdapterDelegate(NotificationsListActor actor) {
            this.actor = actor;
        }

        @Override
        protected boolean isForViewType(List<NotificationItem> items, int position) {
            // The seven delegates test seven distinct constants, so at most one of them matches
            // any item.
            return items.get(position).getNotificationItemType() == NotificationItem.NotificationItemType.like;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            // Each delegate inflates its own layout, so rows of different types never share a
            // holder.
            return BindingHolder.newInstance(
                    R.layout.partial_notification_like_item,
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false);
        }

        @Override
        protected void onBindViewHolder(@Nonnull List<NotificationItem> notificationItems, int position, @Nonnull RecyclerView.ViewHolder holder, @Nonnull List<Object> payloads) {
            // Reads the item at the adapter position, which is the same list that isForViewType
            // checked.
            NotificationItem notificationItem = notificationItems.get(position);
            BindingHolder bindingHolder = (BindingHolder) holder;
            ViewDataBinding binding = bindingHolder.getBinding();
            binding.setVariable(BR.item, notificationItem);
            binding.setVariable(BR.itemParent, actor);
        }
    }

    /**
     * Claims favorite notifications. It differs from the other delegates only in the constant it
     * tests and the layout it inflates.
     */
    public class NotificationsFavoriteAdapterDelegate extends AdapterDelegate<List<NotificationItem>> {
        private NotificationsListActor actor;

        public NotificationsFavoriteAdapterDelegate(NotificationsListActor actor) {
            this.actor = actor;
        }

        @Override
        protected boolean isForViewType(List<NotificationItem> items, int position) {
            // A favorite notification never reaches the like delegate, because the constants are
            // compared exactly.
            return items.get(position).getNotificationItemType() == NotificationItem.NotificationItemType.favorite;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            return BindingHolder.newInstance(
                    R.layout.partial_notification_favorite_item,
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false);
        }

        @Override
        protected void onBindViewHolder(@Nonnull List<NotificationItem> notificationItems, int position, @Nonnull RecyclerView.ViewHolder holder, @Nonnull List<Object> payloads) {
            NotificationItem notificationItem = notificationItems.get(position);
            BindingHolder bindingHolder = (BindingHolder) holder;
            ViewDataBinding binding = bindingHolder.getBinding();
            // Sets the same two variables as every delegate here, so all notification layouts
            // declare item and itemParent.
            binding.setVariable(BR.item, notificationItem);
            binding.setVariable(BR.itemParent, actor);
        }
    }

    /**
     * Claims postLike notifications, which use a constant separate from like and get their own
     * post-like layout.
     */
    public class NotificationsPostLikeAdapterDelegate extends AdapterDelegate<List<NotificationItem>> {
        private NotificationsListActor actor;

        public NotificationsPostLikeAdapterDelegate(NotificationsListActor actor) {
            this.actor = actor;
        }

        @Override
        protected boolean isForViewType(List<NotificationItem> items, int position) {
            // postLike and like are distinct constants, so each reaches only its own delegate.
            return items.get(position).getNotificationItemType() == NotificationItem.NotificationItemType.postLike;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            return BindingHolder.newInstance(
                    R.layout.partial_notification_post_like_item,
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false);
        }

        @Override
        protected void onBindViewHolder(@Nonnull List<NotificationItem> notificationItems, int position, @Nonnull RecyclerView.ViewHolder holder, @Nonnull List<Object> payloads) {
            // Each bind reads the item again by position, so the holder always shows the entry now
            // at that index.
            NotificationItem notificationItem = notificationItems.get(position);
            BindingHolder bindingHolder = (BindingHolder) holder;
            ViewDataBinding binding = bindingHolder.getBinding();
            binding.setVariable(BR.item, notificationItem);
            binding.setVariable(BR.itemParent, actor);
        }
    }

    /**
     * Claims notifications of type comment and draws them with the comment layout.
     */
    public class NotificationsCommentsAdapterDelegate extends AdapterDelegate<List<NotificationItem>> {
        private NotificationsListActor actor;

        public NotificationsCommentsAdapterDelegate(NotificationsListActor actor) {
            this.actor = actor;
        }

        @Override
        protected boolean isForViewType(List<NotificationItem> items, int position) {
            // Matches the singular constant comment.
            return items.get(position).getNotificationItemType() == NotificationItem.NotificationItemType.comment;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            return BindingHolder.newInstance(
                    R.layout.partial_notification_comment_item,
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false);
        }

        @Override
        protected void onBindViewHolder(@Nonnull List<NotificationItem> notificationItems, int position, @Nonnull RecyclerView.ViewHolder holder, @Nonnull List<Object> payloads) {
            NotificationItem notificationItem = notificationItems.get(position);
            BindingHolder bindingHolder = (BindingHolder) holder;
            ViewDataBinding binding = bindingHolder.getBinding();
            binding.setVariable(BR.item, notificationItem);
            // The actor is the one given to the adapter's constructor, so all rows share the same
            // instance.
            binding.setVariable(BR.itemParent, actor);
        }
    }

    /**
     * Claims gembaLike notifications and draws them with their own layout.
     */
    public class NotificationsGembaLikeAdapterDelegate extends AdapterDelegate<List<NotificationItem>> {
        private NotificationsListActor actor;

        public NotificationsGembaLikeAdapterDelegate(NotificationsListActor actor) {
            this.actor = actor;
        }

        @Override
        protected boolean isForViewType(List<NotificationItem> items, int position) {
            // Matches gembaLike only, so plain like items go to the like delegate instead.
            return items.get(position).getNotificationItemType() == NotificationItem.NotificationItemType.gembaLike;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            return BindingHolder.newInstance(
                    R.layout.partial_notification_gemba_like_item,
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false);
        }

        @Override
        protected void onBindViewHolder(@Nonnull List<NotificationItem> notificationItems, int position, @Nonnull RecyclerView.ViewHolder holder, @Nonnull List<Object> payloads) {
            // No type check is made here, because the manager calls this only for positions this
            // delegate accepted.
            NotificationItem notificationItem = notificationItems.get(position);
            BindingHolder bindingHolder = (BindingHolder) holder;
            ViewDataBinding binding = bindingHolder.getBinding();
            binding.setVariable(BR.item, notificationItem);
            binding.setVariable(BR.itemParent, actor);
        }
    }

    /**
     * Claims points notifications, the last of the seven types registered.
     */
    public class NotificationsPointsAdapterDelegate extends AdapterDelegate<List<NotificationItem>> {
        private NotificationsListActor actor;

        public NotificationsPointsAdapterDelegate(NotificationsListActor actor) {
            this.actor = actor;
        }

        @Override
        protected boolean isForViewType(List<NotificationItem> items, int position) {
            // Matches the points constant.
            return items.get(position).getNotificationItemType() == NotificationItem.NotificationItemType.points;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            return BindingHolder.newInstance(
                    R.layout.partial_notification_points_item,
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false);
        }

        @Override
        protected void onBindViewHolder(@Nonnull List<NotificationItem> notificationItems, int position, @Nonnull RecyclerView.ViewHolder holder, @Nonnull List<Object> payloads) {
            NotificationItem notificationItem = notificationItems.get(position);
            BindingHolder bindingHolder = (BindingHolder) holder;
            ViewDataBinding binding = bindingHolder.getBinding();
            // Binds the notification and actor exactly as the other six delegates do.
            binding.setVariable(BR.item, notificationItem);
            binding.setVariable(BR.itemParent, actor);
        }
    }
}
