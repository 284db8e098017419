/*
 * Renders outgoing chat messages tinted with an accent color and marks them read when bound.
 * Holder creation tints the bubble background. Each bind links the element to the shared
 * MessengerChatAdapter, binds both to the layout, and enables a long-press context-menu hook when
 * the message has text or attachments. It then submits a background task that sends an open
 * notice, flags the message seen, stores it and runs the adapter's read closure, the same flow as
 * the incoming delegate.
 */
package com.garnetec.core.mvna.actorviews.adapters.delegates;

import android.graphics.PorterDuff;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.dal.DataBaseManager;
import com.garnetec.core.dal.dto.MessageItem;
import com.garnetec.core.messenger.MessengerManager;
import com.garnetec.core.mvna.actorviews.adapters.MessengerChatAdapter;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseListItem;
import com.garnetec.core.mvna.actorviews.adapters.base.BindingHolder;
import com.garnetec.core.mvna.actorviews.adapters.dto.OutgoingMessageItem;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

import javax.annotation.Nonnull;

public class OutgoingMessageAdapterDelegate extends AdapterDelegate<List<BaseListItem>> {

    private MessengerChatAdapter messengerChatAdapter;
    /**
     * Color int applied to each new holder's bubble background.
     */
    private int accentColor;

    public OutgoingMessageAdapterDelegate(int accentColor, MessengerChatAdapter messengerChatAdapter) {
        this.accentColor = accentColor;
        this.messengerChatAdapter = messengerChatAdapter;
    }

    @Override
    protected boolean isForViewType(@Nonnull List<BaseListItem> items, int position) {
        return items.get(position) instanceof OutgoingMessageItem;
    }

    @Nonnull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@Nonnull ViewGroup viewGroup) {
        BindingHolder bindingHolder = BindingHolder.newInstance(R.layout.item_outgoing_message, LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        View v = bindingHolder.itemView.findViewById(R.id.outgoing_bubble);
        // SRC_IN keeps the background's shape and transparency but paints its visible pixels with
        // accentColor.
        v.getBackground().setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);

        return bindingHolder;
    }

    @Override
    protected void onBindViewHolder(@Nonnull List<BaseListItem> item, final int position, @Nonnull RecyclerView.ViewHolder viewHolder, @Nonnull List<Object> list) {
        final BaseListItem baseListItem = item.get(position);

        // Done before the binding variables are set, so the element already holds the adapter when
        // the layout is bound.
        baseListItem.setChatAdapter(messengerChatAdapter);
        BindingHolder bindingHolder = (BindingHolder) viewHolder;
        // Not recyclable, as in the incoming delegate, so this holder is not handed to another
        // position through the recycled pool.
        bindingHolder.setIsRecyclable(false);
        bindingHolder.getBinding().setVariable(BR.adapter, messengerChatAdapter);
        bindingHolder.getBinding().setVariable(BR.message, baseListItem);
        bindingHolder.getBinding().executePendingBindings();

        // Example: a message with null text but one attachment qualifies through the second
        // branch; one with empty text and an empty attachment list gets no menu hook.
        if ((baseListItem instanceof OutgoingMessageItem) &&
                (((OutgoingMessageItem) baseListItem).getMessageItem() != null) &&
                (((((OutgoingMessageItem) baseListItem).getMessageItem().getMessage() != null) &&
                                (!((OutgoingMessageItem) baseListItem).getMessageItem().getMessage().isEmpty())) ||
                        ((((OutgoingMessageItem) baseListItem).getMessageItem().getAttachments() != null) && (!((OutgoingMessageItem) baseListItem).getMessageItem().getAttachments().isEmpty())))) {
            ((LinearLayout) bindingHolder.itemView.findViewById(R.id.linear_attachment_layout)).setLongClickable(true);
            // The listener goes on the bubble rather than the whole row, so only a long press on
            // the bubble reaches it.
            LinearLayout linearLayout = ((LinearLayout) bindingHolder.itemView.findViewById(R.id.outgoing_bubble));
            linearLayout.setLongClickable(true);
            linearLayout.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                @Override
                public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                    // Only records the pressed row on the adapter; the menu itself is not filled
                    // here.
                    messengerChatAdapter.setContextMenuItem(baseListItem);
                }
            });
        }

        // Runs on every bind; the isSeen check stops rebinds from sending and saving the same
        // message again.
        ThreadExecutorManager.getInstance().submitBackgroundThread(()-> {
            MessageItem messageItem = ((OutgoingMessageItem) baseListItem).getMessageItem();
            if (messageItem != null && !messageItem.isSeen() && messengerChatAdapter.isAllowMarkAsRead()) {
                GarnetecLogger.logInfo("MCA_DBG", "mark as read outgoing:" + messageItem.getMessage());
                String messageId = ((OutgoingMessageItem) baseListItem).getMessageId();
                MessengerManager.getInstance().sendOpenMessage(messageId);
                // Flagged before addOrUpdate so the stored row is marked seen.
                messageItem.setSeen(true);
                DataBaseManager.getInstance().addOrUpdate(messageItem);
                if (messengerChatAdapter.getOnItemReadClosure()!=null){
                    // Called from inside the background task, after the database write.
                    messengerChatAdapter.getOnItemReadClosure().execute();
                }
            }
        });
    }
}
