/*
 * Renders chat rows announcing member changes and marks them read when bound. Holders are built
 * from the members-change layout, with the bubble padded using the incoming bubble's horizontal
 * insets and a members-change vertical inset. Each bind submits a background mark-as-read task and
 * then hands the shared MessengerChatAdapter and the element to the layout. The read flow matches
 * the incoming delegate: send an open notice, flag the message seen, persist it, then run the
 * adapter's read closure if one is set.
 */
package com.garnetec.core.mvna.actorviews.adapters.delegates;

import android.content.res.Resources;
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
import com.garnetec.core.mvna.actorviews.adapters.dto.MembersChangeMessageItem;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

import javax.annotation.Nonnull;

public class MembersChangeMessageAdapterDelegate extends AdapterDelegate<List<BaseListItem>> {

    /**
     * Provides the mark-as-read permission and read callback to the background task and is bound
     * to the layout as its adapter variable.
     */
    private MessengerChatAdapter messengerChatAdapter;

    public MembersChangeMessageAdapterDelegate(MessengerChatAdapter messengerChatAdapter) {
        this.messengerChatAdapter = messengerChatAdapter;
    }

    @Override
    protected boolean isForViewType(@Nonnull List<BaseListItem> items, int position) {
        return items.get(position) instanceof MembersChangeMessageItem;
    }

    @Nonnull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@Nonnull ViewGroup viewGroup) {
        BindingHolder bindingHolder = BindingHolder.newInstance(R.layout.item_members_change_message, LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Resources resources = viewGroup.getContext().getResources();
        int paddingLeft = resources.getDimensionPixelSize(R.dimen.mca_incoming_bubble_padding_left);
        int paddingRight = resources.getDimensionPixelSize(R.dimen.mca_incoming_bubble_padding_right);
        int paddingVertical = resources.getDimensionPixelSize(R.dimen.mca_members_change_bubble_vertical_padding);
        // The layout must contain a view with id incoming_bubble, or setPadding below throws on
        // null.
        View innerView = bindingHolder.itemView.findViewById(R.id.incoming_bubble);
        // Set once per holder rather than per bind, since the padding does not depend on the row's
        // data; top and bottom share the same vertical value.
        innerView.setPadding(paddingLeft, paddingVertical, paddingRight, paddingVertical);
        return bindingHolder;
    }

    @Override
    protected void onBindViewHolder(@Nonnull List<BaseListItem> item, int position, @Nonnull RecyclerView.ViewHolder viewHolder, @Nonnull List<Object> list) {
        final BaseListItem baseListItem = item.get(position);
        BindingHolder bindingHolder = (BindingHolder) viewHolder;


        // Submitted before the bindings are applied; the task runs asynchronously, so this order
        // does not delay the view update.
        ThreadExecutorManager.getInstance().submitBackgroundThread(()-> {
            MessageItem messageItem = ((MembersChangeMessageItem) baseListItem).getMessageItem();
            // Example: an unseen message with marking allowed is sent as opened once; the seen
            // flag set below makes later rebinds skip this block.
            if (!messageItem.isSeen() && messengerChatAdapter.isAllowMarkAsRead()) {
                GarnetecLogger.logInfo("MCA_DBG", "mark as read member change:" + messageItem.getMessage());
                String messageId = ((MembersChangeMessageItem) baseListItem).getMessageId();
                MessengerManager.getInstance().sendOpenMessage(messageId);
                messageItem.setSeen(true);
                // Persisted after setSeen so the stored record carries the seen flag.
                DataBaseManager.getInstance().addOrUpdate(messageItem);
                if (messengerChatAdapter.getOnItemReadClosure()!=null){
                    messengerChatAdapter.getOnItemReadClosure().execute();
                }
            }
        });

        bindingHolder.getBinding().setVariable(BR.adapter, messengerChatAdapter);
        bindingHolder.getBinding().setVariable(BR.message, baseListItem);
        // Flushes the adapter and message variables into the views immediately.
        bindingHolder.getBinding().executePendingBindings();
    }
}
