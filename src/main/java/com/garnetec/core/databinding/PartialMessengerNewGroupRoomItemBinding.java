/*
 * Declares the binding for the row that offers to create a new group room. The icon and title
 * views of partial_messenger_new_group_room_item are exposed as final fields. Two bindable
 * variables sit beside them: the row's NewGroupRoomItem, and the MessengerNewChatActor that
 * supplies the title, the accent color and the create action. Subclasses implement both setters.
 * Every inflate and bind form hands this layout id to ViewDataBinding, and the short forms fill in
 * DataBindingUtil's default component.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;

public abstract class PartialMessengerNewGroupRoomItemBinding extends ViewDataBinding {

@NonNull
    public final android.widget.ImageView imageCreateRoomIcon;
  @NonNull
    public final android.widget.TextView textCreateRoomTitle;
  @Bindable
    protected com.garnetec.core.mvna.actorviews.adapters.MessengerNewChatRecyclerAdapter.NewGroupRoomItem mItem;
  @Bindable
    protected com.garnetec.core.mvna.navigationactors.messenger.MessengerNewChatActor mItemParent;
  /**
   * The subclass locates both views. The local field count is forwarded so the base class can size
   * its observation slots.
   */
  protected PartialMessengerNewGroupRoomItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageCreateRoomIcon, android.widget.TextView textCreateRoomTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCreateRoomIcon = imageCreateRoomIcon;
    this.textCreateRoomTitle = textCreateRoomTitle;
  }
  /**
   * The implementation below only stores this value, because its bindings read nothing from it.
   */
  public abstract void setItem(@Nullable com.garnetec.core.mvna.actorviews.adapters.MessengerNewChatRecyclerAdapter.NewGroupRoomItem Item);
  @Nullable
  public com.garnetec.core.mvna.actorviews.adapters.MessengerNewChatRecyclerAdapter.NewGroupRoomItem getItem() {
    return mItem;
  }
  public abstract void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.messenger.MessengerNewChatActor ItemParent);
  @Nullable
  public com.garnetec.core.mvna.navigationactors.messenger.MessengerNewChatActor getItemParent() {
    return mItemParent;
  }
  @NonNull
  public static PartialMessengerNewGroupRoomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static PartialMessengerNewGroupRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the inflated row is added to root or root only lends it layout
    // parameters.
    return (PartialMessengerNewGroupRoomItemBinding)ViewDataBinding.<PartialMessengerNewGroupRoomItemBinding>inflateInternal(inflater, R.layout.partial_messenger_new_group_room_item, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static PartialMessengerNewGroupRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static PartialMessengerNewGroupRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Equivalent to inflating with a null root and attachToRoot false.
    return (PartialMessengerNewGroupRoomItemBinding)ViewDataBinding.<PartialMessengerNewGroupRoomItemBinding>inflateInternal(inflater, R.layout.partial_messenger_new_group_room_item, null, false, bindingComponent);
  }
  @NonNull
  public static PartialMessengerNewGroupRoomItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static PartialMessengerNewGroupRoomItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps an existing view of this layout rather than inflating a new one.
    return (PartialMessengerNewGroupRoomItemBinding)bind(bindingComponent, view, R.layout.partial_messenger_new_group_room_item);
  }
}
