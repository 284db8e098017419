/*
 * Declares the typed binding for the new-channel-room list item layout: two view fields, two
 * bindable variables (the item and its MessengerNewChatActor parent) and static factories. Each
 * inflate and bind overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil's default component, and that twin inflates or binds
 * R.layout.partial_messenger_new_channel_room_item and casts the result to this type.
 */
package com.garnetec.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;
import com.garnetec.core.mvna.actorviews.adapters.MessengerNewChatRecyclerAdapter;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerNewChatActor;

public abstract class PartialMessengerNewChannelRoomItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageCreateRoomIcon;
    @NonNull
    public final TextView textCreateRoomTitle;

    /**
     * The getters return these protected fields as they stand, so they show whatever a subclass's
     * setItem and setItemParent store here.
     */
    @Bindable
    protected MessengerNewChatRecyclerAdapter.NewChannelRoomItem mItem;
    @Bindable
    protected MessengerNewChatActor mItemParent;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots a subclass can
     * register; the two views are stored as given.
     */
    protected PartialMessengerNewChannelRoomItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageCreateRoomIcon
        , TextView textCreateRoomTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageCreateRoomIcon = imageCreateRoomIcon;
        this.textCreateRoomTitle = textCreateRoomTitle;
    }
    public abstract void setItem(@Nullable MessengerNewChatRecyclerAdapter.NewChannelRoomItem Item);
    @Nullable
    public MessengerNewChatRecyclerAdapter.NewChannelRoomItem getItem() {
        return mItem;
    }
    public abstract void setItemParent(@Nullable MessengerNewChatActor ItemParent);
    @Nullable
    public MessengerNewChatActor getItemParent() {
        return mItemParent;
    }
    /**
     * attachToRoot follows the LayoutInflater rule: when true the row is added to root, when false
     * root only supplies the layout parameters.
     */
    @NonNull
    public static PartialMessengerNewChannelRoomItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PartialMessengerNewChannelRoomItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((PartialMessengerNewChannelRoomItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.partial_messenger_new_channel_room_item, root, attachToRoot, component));
    }
    /**
     * With no parent given, the layout is inflated without a root and is not attached to anything.
     */
    @NonNull
    public static PartialMessengerNewChannelRoomItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PartialMessengerNewChannelRoomItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ((PartialMessengerNewChannelRoomItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.partial_messenger_new_channel_room_item, null, false, component));
    }
    /**
     * Attaches a binding to a view already inflated from this layout instead of inflating a new
     * one.
     */
    public static PartialMessengerNewChannelRoomItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PartialMessengerNewChannelRoomItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (PartialMessengerNewChannelRoomItemBinding)bind(component, view, R.layout.partial_messenger_new_channel_room_item);
    }
}
