package com.garnetec.core.mvna.actorviews.adapters;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseListItem;
import com.garnetec.core.mvna.actorviews.adapters.delegates.HeaderMessageAdapterDelegate;
import com.garnetec.core.mvna.actorviews.adapters.delegates.HeaderNotReadMessageAdapterDelegate;
import com.garnetec.core.mvna.actorviews.adapters.delegates.IncomingMessageAdapterDelegate;
import com.garnetec.core.mvna.actorviews.adapters.delegates.InfiniteScrollAdapterDelegate;
import com.garnetec.core.mvna.actorviews.adapters.delegates.MembersChangeMessageAdapterDelegate;
import com.garnetec.core.mvna.actorviews.adapters.delegates.OutgoingMessageAdapterDelegate;
import com.garnetec.core.mvna.actorviews.adapters.dto.BaseMessageListItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.HeaderListItem;
import com.garnetec.core.mvna.actorviews.messenger.HeaderItemDecoration;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamsOnViewClosure;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The messages of a chat, newest first (the chat's layout manager is reversed, so index 0 is
 * drawn at the bottom), with their date headers, the unread divider and paging rows. A date
 * header follows its day's messages in the list, so it is drawn above them, and it sticks to the
 * top while its messages scroll past (HeaderItemDecoration).
 */
public class MessengerChatAdapter extends ListDelegationAdapter<List<BaseListItem>>
        implements HeaderItemDecoration.StickyHeaderInterface {

    public enum OnClickAction {
        OPEN_USER_PROFILE,
        OPEN_CONTEXT_MENU,
        RETRY_SEND_MESSAGE
    }

    private ExecuteWithParamsOnViewClosure<OnClickAction, BaseMessageListItem> onClickClosure;
    private ExecuteOnViewClosure onItemReadClosure;
    /**
     * While false, binding a message does not mark it read (e.g. while the chat scrolls to the
     * unread divider).
     */
    private volatile boolean allowMarkAsRead = true;
    /**
     * The item whose context menu is opening, recorded by the rows.
     */
    private BaseListItem contextMenuItem;

    public MessengerChatAdapter(List<BaseListItem> items, int accentColor) {
        delegatesManager
                .addDelegate(new IncomingMessageAdapterDelegate(this))
                .addDelegate(new OutgoingMessageAdapterDelegate(accentColor, this))
                .addDelegate(new MembersChangeMessageAdapterDelegate(this))
                .addDelegate(new HeaderMessageAdapterDelegate())
                .addDelegate(new HeaderNotReadMessageAdapterDelegate())
                .addDelegate(new InfiniteScrollAdapterDelegate());
        setItems(items);
    }

    /**
     * Called by the rows' bindings.
     */
    public void onClick(OnClickAction onClickAction, BaseMessageListItem item) {
        if (onClickClosure != null) {
            onClickClosure.execute(onClickAction, item);
        }
    }

    public void clearChildItems() {
        if (items != null) {
            items.clear();
        }
        notifyDataSetChanged();
    }

    public void setOnClickClosure(@Nullable ExecuteWithParamsOnViewClosure<OnClickAction, BaseMessageListItem> onClickClosure) {
        this.onClickClosure = onClickClosure;
    }

    @Nullable
    public ExecuteOnViewClosure getOnItemReadClosure() {
        return onItemReadClosure;
    }

    public void setOnItemReadClosure(@Nullable ExecuteOnViewClosure onItemReadClosure) {
        this.onItemReadClosure = onItemReadClosure;
    }

    public boolean isAllowMarkAsRead() {
        return allowMarkAsRead;
    }

    public void setAllowMarkAsRead(boolean allowMarkAsRead) {
        this.allowMarkAsRead = allowMarkAsRead;
    }

    @Nullable
    public BaseListItem getContextMenuItem() {
        return contextMenuItem;
    }

    public void setContextMenuItem(@Nullable BaseListItem contextMenuItem) {
        this.contextMenuItem = contextMenuItem;
    }

    /**
     * The date header of a message is the first header at or after it in the list.
     */
    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        if (items == null) {
            return RecyclerView.NO_POSITION;
        }
        for (int i = Math.max(itemPosition, 0); i < items.size(); i++) {
            if (isHeader(i)) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        return R.layout.item_header_message;
    }

    @Override
    public void bindHeaderData(View header, int headerPosition) {
        ViewDataBinding binding = DataBindingUtil.bind(header);
        if (binding != null) {
            bindHeaderData(binding, headerPosition);
        }
    }

    @Override
    public void bindHeaderData(ViewDataBinding binding, int headerPosition) {
        binding.setVariable(BR.header, items.get(headerPosition));
        binding.executePendingBindings();
    }

    @Override
    public boolean isHeader(int itemPosition) {
        return items != null && itemPosition >= 0 && itemPosition < items.size()
                && items.get(itemPosition) instanceof HeaderListItem;
    }
}
