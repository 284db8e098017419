/*
 * Renders incoming chat messages and marks them read as they are bound. Each bind hands the shared
 * MessengerChatAdapter and the message element to the layout, registers a context-menu hook for
 * messages with text, and submits a background task. When the message is unseen and the adapter
 * allows marking, that task sends an open notice through MessengerManager, stores the message as
 * seen and runs the adapter's on-item-read closure.
 */
package com.garnetec.core.mvna.actorviews.adapters.delegates;

import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.dal.DataBaseManager;
import com.garnetec.core.dal.dto.MessageItem;
import com.garnetec.core.messenger.MessengerManager;
import com.garnetec.core.mvna.actorviews.adapters.MessengerChatAdapter;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseListItem;
import com.garnetec.core.mvna.actorviews.adapters.base.BindingHolder;
import com.garnetec.core.mvna.actorviews.adapters.dto.IncomingMessageItem;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

import javax.annotation.Nonnull;

public class IncomingMessageAdapterDelegate extends AdapterDelegate<List<BaseListItem>> {

    /**
     * Bound to the layout through BR.adapter and consulted for the mark-as-read permission, the
     * context-menu target and the read callback.
     */
    private MessengerChatAdapter messengerChatAdapter;

    public IncomingMessageAdapterDelegate(MessengerChatAdapter messengerChatAdapter) {
        this.messengerChatAdapter = messengerChatAdapter;
    }

    @Override
    protected boolean isForViewType(@Nonnull List<BaseListItem> items, int position) {
        return items.get(position) instanceof IncomingMessageItem;
    }

    @Nonnull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@Nonnull ViewGroup viewGroup) {
        return BindingHolder.newInstance(R.layout.item_incoming_message, LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
    }

    @Override
    protected void onBindViewHolder(@Nonnull List<BaseListItem> item, final int position, @Nonnull RecyclerView.ViewHolder viewHolder, @Nonnull List<Object> list) {
        final BaseListItem baseListItem = item.get(position);
        BindingHolder bindingHolder = (BindingHolder) viewHolder;
        // Marks the holder as not recyclable, so RecyclerView will not put it into the recycled
        // pool for reuse by another position.
        bindingHolder.setIsRecyclable(false);
        bindingHolder.getBinding().setVariable(BR.adapter, messengerChatAdapter);
        bindingHolder.getBinding().setVariable(BR.message, baseListItem);
        bindingHolder.getBinding().executePendingBindings();

        // Example: a message whose text is empty gets no listener, so long-pressing it records no
        // context-menu target; a null message item is skipped the same way.
        if ((baseListItem instanceof IncomingMessageItem) &&
                (((IncomingMessageItem) baseListItem).getMessageItem() != null) &&
                (((IncomingMessageItem) baseListItem).getMessageItem().getMessage() != null) &&
                (!((IncomingMessageItem) baseListItem).getMessageItem().getMessage().isEmpty())) {
            bindingHolder.itemView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                @Override
                public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                    // The menu passed in is left untouched here; the adapter only learns which row
                    // was pressed.
                    messengerChatAdapter.setContextMenuItem(baseListItem);
                }
            });
        }



        GarnetecLogger.logInfo("IMAD Binding", "bind position:" + position);
        // Runs on every bind, including rebinds after scrolling; the isSeen check is what keeps an
        // already read message from being sent and saved again.
        ThreadExecutorManager.getInstance().submitBackgroundThread(()-> {
            MessageItem messageItem = ((IncomingMessageItem) baseListItem).getMessageItem();
            if (messageItem != null && !messageItem.isSeen() && messengerChatAdapter.isAllowMarkAsRead()) {
                GarnetecLogger.logInfo("MCA_DBG", "mark as read incoming:" + messageItem.getMessage());
                String messageId = ((IncomingMessageItem) baseListItem).getMessageId();
                MessengerManager.getInstance().sendOpenMessage(messageId);
                // Set before addOrUpdate so the stored copy is the seen one, and so later binds of
                // the same object skip this block.
                messageItem.setSeen(true);
                DataBaseManager.getInstance().addOrUpdate(messageItem);
                if (messengerChatAdapter.getOnItemReadClosure()!=null){
                    messengerChatAdapter.getOnItemReadClosure().execute();
                }
            }
        });

    }
}
