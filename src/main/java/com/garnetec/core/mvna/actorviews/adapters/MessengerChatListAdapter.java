/*
 * Backs a RecyclerView list of messenger rooms that can end in one loading row. Two adapter
 * delegates choose the row type by item class: loader rows get a plain loading layout, and
 * MessengerRoom rows are bound through data binding with the room and the navigation actor.
 * Methods that change the list first strip the loader, then change the shared items list and send
 * the matching RecyclerView notifications, then append the loader again when showLoader is set.
 * sortItems sorts and diffs a copy on a background thread, then applies the result on the main
 * thread only if the list did not change meanwhile.
 */
package com.garnetec.core.mvna.actorviews.adapters;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.messenger.dto.BaseMessengerRoomListItem;
import com.garnetec.core.messenger.dto.MessengerRoom;
import com.garnetec.core.mvna.actorviews.adapters.base.BindingHolder;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerChatListActor;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class MessengerChatListAdapter extends ListDelegationAdapter {

    /**
     * When true, addLoader appends a loader row at the end of the list; showLoading sets it.
     */
    private boolean showLoader;

    public MessengerChatListAdapter(List<? extends BaseMessengerRoomListItem> items, MessengerChatListActor navigationActor) {
        super();
        // Each delegate claims items by class in isForViewType, so every element must be either a
        // MessengerRoom or the private loader item.
        delegatesManager
                .addDelegate(new MessengerRoomInfiniteScrollAdapterDelegate())
                .addDelegate(new MessengerRoomAdapterDelegate(navigationActor));

        setItems(items);
    }

    @Override
    public int getItemCount() {
        // A null list, as left by clearChildItems, counts as zero rows; otherwise the count
        // includes the loader row when one is present.
        return items == null ? 0 : ((List<? extends BaseMessengerRoomListItem>) items).size();
    }

    public void setItems(List<? extends BaseMessengerRoomListItem> items) {
        super.setItems(items);
    }

    public void clearChildItems() {
        // Sets the list to null instead of emptying it, so getItemCount reports zero and addLoader
        // and removeLoader do nothing until setItems supplies a list.
        super.setItems(null);
        notifyDataSetChanged();
    }

    public void moveToTopPosition(final MessengerRoom item) {

        // indexOf matches by the rooms' equals and returns 0 when the room is already on top.
        int position = ((List<MessengerRoom>) items).indexOf(item);

        // Example: a room at index 3 is removed and reinserted at 0, which shifts the rooms that
        // were at 0 to 2 down by one. notifyItemMoved(3, 0) animates the move, and
        // notifyItemRangeChanged(0, 4) rebinds rows 0 through 3.
        if (position > 0) {
            ((List<MessengerRoom>) items).remove(position);
            ((List<MessengerRoom>) items).add(0, item);
            notifyItemMoved(position, 0);
            notifyItemRangeChanged(0, position + 1);
        } else {
            // Position 0 means the room is already on top, so only its row is rebound.
            notifyItemChanged(position);
        }
    }

    public void addToTopPosition(final MessengerRoom item) {
        ((List<MessengerRoom>) items).add(0, item);
        // The loader sits at the end of the list, so inserting at the head needs no loader
        // handling.
        notifyItemInserted(0);
    }

    public void addItems(final List<MessengerRoom> items) {
        // The loader is removed first so that the new rooms land before it. Example: with 10
        // rooms, adding 5 gives size 15, so the range inserted starts at 10 and has a count of 5.
        removeLoader();
        ((List<MessengerRoom>) this.items).addAll(items);
        notifyItemRangeInserted(((List<MessengerRoom>) this.items).size() - items.size(), items.size());
        addLoader();
    }

    public void addItem(final MessengerRoom item) {
        removeLoader();
        ((List<MessengerRoom>) items).add(item);
        notifyItemInserted(((List<MessengerRoom>) items).size() - 1);
        addLoader();
    }

    public void removeItem(int position) {
        // The loader is always last, so removing it leaves the index of every room unchanged, and
        // position still points at the intended room.
        removeLoader();
        ((List<MessengerRoom>) items).remove(position);
        notifyItemRemoved(position);
        addLoader();
    }

    @Nullable
    @Override
    public List<BaseMessengerRoomListItem> getItems() {
        return (List<BaseMessengerRoomListItem>) items;
    }

    public void showLoading(boolean status) {
        // Any existing loader is removed first, so repeated calls with true still leave at most
        // one loader row.
        showLoader = status;
        removeLoader();
        if (status) {
            addLoader();
        }
    }

    public void sortItems() {
        // The loader must go before the snapshot is taken, because the comparator and the diff
        // callback cast every element to MessengerRoom.
        removeLoader();
        if (getItems() == null) {
            return;
        }
        final MessengerChatListAdapter adapter = this;
        // The background thread reads this copy, never the live list that main-thread calls may
        // change.
        final List<BaseMessengerRoomListItem> oldList = new LinkedList<>(getItems());
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                //поток воркер. создание, сортировка массива, сравнение и тд

                final LinkedList<BaseMessengerRoomListItem> sortedList = new LinkedList<>(oldList);

                Collections.sort(sortedList, new Comparator<BaseMessengerRoomListItem>() {
                    @Override
                    public int compare(BaseMessengerRoomListItem o1, BaseMessengerRoomListItem o2) {
                        // Comparing o2 to o1 gives descending order, so the room with the newest
                        // last message (or creation date) comes first.
                        return ((MessengerRoom) o2).getLastMessageDateOrRoomCreateDate().compareTo(((MessengerRoom) o1).getLastMessageDateOrRoomCreateDate());
                    }
                });

                // detectMoves is true so that reordered rooms are dispatched as moves rather than
                // as a removal plus an insertion.
                final DiffUtil.DiffResult messagesDiffResult = DiffUtil.calculateDiff(new MessagesDiffUtilCallback(oldList, sortedList), true);

                Handler mHandler = new Handler(Looper.getMainLooper());
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // If the list changed while sorting, the diff no longer applies; sort again.
                        if (!oldList.equals(getItems())) {
                            sortItems();
                            return;
                        }
                        // Replaces the contents in place, so the adapter keeps the same list
                        // instance. This happens before the dispatch so that the notifications
                        // describe data already in place.
                        getItems().clear();
                        getItems().addAll(sortedList);
                        messagesDiffResult.dispatchUpdatesTo(adapter);

                        // The snapshot had no loader, so it is appended only after the diff has
                        // been dispatched.
                        addLoader();
                    }
                });
            }
        });
    }

    /**
     * Diff callback between the snapshot and its sorted copy. Both lists hold the same room
     * objects, only in a different order.
     */
    public class MessagesDiffUtilCallback extends DiffUtil.Callback {

        private final List<BaseMessengerRoomListItem> oldItems;
        private final LinkedList<BaseMessengerRoomListItem> newItems;

        public MessagesDiffUtilCallback(List<BaseMessengerRoomListItem> oldItems, LinkedList<BaseMessengerRoomListItem> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            MessengerRoom oldItem = (MessengerRoom) oldItems.get(oldItemPosition);
            MessengerRoom newItem = (MessengerRoom) newItems.get(newItemPosition);
            // Rows count as the same item when the ids of their inner room items are equal.
            return oldItem.getMessengerRoomItem().getId().equals(newItem.getMessengerRoomItem().getId());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            MessengerRoom oldItem = (MessengerRoom) oldItems.get(oldItemPosition);
            MessengerRoom newItem = (MessengerRoom) newItems.get(newItemPosition);


            // Changes the new item before comparing: it refreshes the teaser and, when the room
            // has no title but the old item has a name title, regenerates the name title. Both
            // lists share the same room objects, so these changes are visible through both.
            newItem.setTeaser();
            if ((newItem.getMessengerRoomItem().getTitle() == null
                    || newItem.getMessengerRoomItem().getTitle().isEmpty()) && oldItem.getNameTitle() != null)
                newItem.setNameTitle(newItem.generateNameTitle());


            // Contents match only when the name titles, the room titles (both null or equal), the
            // date strings, the teasers and the unread-count strings all match. Any difference
            // makes DiffUtil rebind that row.
            return !((oldItem.getNameTitle() != null && newItem.getNameTitle() == null) || (oldItem.getNameTitle() == null && newItem.getNameTitle() != null)||
                    (oldItem.getNameTitle() != null && newItem.getNameTitle() != null && !oldItem.getNameTitle().equals(newItem.getNameTitle()))
                    || (oldItem.getMessengerRoomItem().getTitle() != null && newItem.getMessengerRoomItem().getTitle() == null)
                    || (oldItem.getMessengerRoomItem().getTitle() == null && newItem.getMessengerRoomItem().getTitle() != null)
                    || (oldItem.getMessengerRoomItem().getTitle() != null && newItem.getMessengerRoomItem().getTitle() != null
                    && !oldItem.getMessengerRoomItem().getTitle().equals(newItem.getMessengerRoomItem().getTitle()))
                    || !oldItem.dateToString().equals(newItem.dateToString())
                    || !oldItem.getTeaser().equals(newItem.getTeaser())
                    || !oldItem.getUnreadCountString().equals(newItem.getUnreadCountString()));
        }
    }

    /**
     * The loader is added only when it is requested and a list exists, and its insert is notified
     * at the new last index.
     */
    private void addLoader() {
        if (showLoader && items != null) {
            ((List<BaseMessengerRoomListItem>) items).add(new MessengerRoomInfiniteScrollItem());
            notifyItemInserted(((List<MessengerRoom>) items).size() - 1);
        }
    }

    private void removeLoader() {
        if (items != null && !((List<MessengerRoom>) items).isEmpty()) {
            int lastPosition = ((List<BaseMessengerRoomListItem>) items).size() - 1;
            // Only a trailing loader item is removed; a room in last place is left in place.
            if (MessengerRoomInfiniteScrollItem.class.isAssignableFrom(((List<BaseMessengerRoomListItem>) items).get(lastPosition).getClass())) {
                ((List<BaseMessengerRoomListItem>) items).remove(lastPosition);
                notifyItemRemoved(lastPosition);
            }
        }
    }

    /**
     * Delegate for the loading row. Its bind does nothing, because the loading layout takes no
     * data.
     */
    public class MessengerRoomInfiniteScrollAdapterDelegate extends AdapterDelegate<List<BaseMessengerRoomListItem>> {

        @Override
        protected boolean isForViewType(List<BaseMessengerRoomListItem> items, int position) {
            return items.get(position) instanceof MessengerRoomInfiniteScrollItem;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            return BindingHolder.newInstance(R.layout.partial_base_catalog_loading_item_indicator, LayoutInflater.from(parent.getContext()), parent, false);
        }

        @Override
        protected void onBindViewHolder(@Nonnull List<BaseMessengerRoomListItem> item, int position, @Nonnull RecyclerView.ViewHolder holder, @Nonnull List<Object> items) {
            final BindingHolder bindingHolder = (BindingHolder) holder;
        }

        @Override
        protected void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // Stops any animation still running on the view before the holder is recycled.
            holder.itemView.clearAnimation();
        }
    }

    /**
     * Marker with no members; only its class identifies the loader row.
     */
    private class MessengerRoomInfiniteScrollItem extends BaseMessengerRoomListItem {

    }

    /**
     * Delegate for room rows. It passes the same actor to every bound row.
     */
    public class MessengerRoomAdapterDelegate extends AdapterDelegate<List<BaseMessengerRoomListItem>> {
        private MessengerChatListActor actor;

        public MessengerRoomAdapterDelegate(MessengerChatListActor actor) {
            this.actor = actor;
        }

        @Override
        protected boolean isForViewType(List<BaseMessengerRoomListItem> items, int position) {
            return items.get(position) instanceof MessengerRoom;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            return BindingHolder.newInstance(
                    R.layout.partial_messenger_chat_list_item,
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
            );
        }

        @Override
        protected void onBindViewHolder(@Nonnull List<BaseMessengerRoomListItem> item, int position, @Nonnull RecyclerView.ViewHolder holder, @Nonnull List<Object> items) {
            final MessengerRoom messengerRoom = (MessengerRoom) item.get(position);
            final BindingHolder bindingHolder = (BindingHolder) holder;
            // The room and actor binding variables feed the expressions in the chat list item
            // layout.
            bindingHolder.getBinding().setVariable(BR.room, messengerRoom);
            bindingHolder.getBinding().setVariable(BR.actor, actor);
        }
    }
}
