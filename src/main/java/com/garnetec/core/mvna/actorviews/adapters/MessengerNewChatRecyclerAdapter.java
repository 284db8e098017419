/*
 * Lists child items for starting a new chat, led by rows for creating a group or a channel when
 * the messenger manager enables each. The constructor registers both row types with their layouts,
 * and addChildItems converts each batch, drops the trailing loader, appends the batch and adds the
 * loader back.
 */
package com.garnetec.core.mvna.actorviews.adapters;

import com.garnetec.core.R;
import com.garnetec.core.messenger.MessengerManager;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogListItem;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter;

import java.util.LinkedList;
import java.util.List;

public class MessengerNewChatRecyclerAdapter extends BaseCatalogRecyclerAdapter {

    public MessengerNewChatRecyclerAdapter(Class itemClass, int itemLayoutId) {
        super(itemClass, itemLayoutId);
        addItemType(NewGroupRoomItem.class, R.layout.partial_messenger_new_group_room_item);
        addItemType(NewChannelRoomItem.class, R.layout.partial_messenger_new_channel_room_item);
    }

    @Override
    public <T> void addChildItems(List<T> childItems) {
        List<BaseCatalogListItem> modelItems = convertItems(childItems);

        removeLoader();

        if (items == null) items = new LinkedList<>();
        int oldSize = items.size();

        // Only a batch arriving at an empty list adds the creation rows, so they sit on top and
        // appear once.
        if (items.size() == 0) {
            if (MessengerManager.getInstance().isGroupsEnabled())
                items.add(new BaseCatalogListItem(new NewGroupRoomItem(), itemsParentModel));

            if (MessengerManager.getInstance().isChannelsEnabled())
                items.add(new BaseCatalogListItem(new NewChannelRoomItem(), itemsParentModel));

        }

        items.addAll(modelItems);
        // oldSize is taken before the creation rows are added, so they fall inside the range: an
        // empty list with both enabled and 5 items notifies 7 rows from 0.
        notifyItemRangeInserted(oldSize, items.size() - oldSize);
        addLoader();
    }

    public class NewGroupRoomItem {}
    public class NewChannelRoomItem {}
}
