/*
 * Declares the binding for a row that shows one user profile when a chat is started. The six views
 * of the partial_messenger_new_chat_item layout are exposed as final fields. Two bindable
 * variables hold the profile being shown and the MessengerNewChatActor that handles the row.
 * Subclasses implement the two setters so they can mark their own dirty state. Every static
 * inflate and bind form passes this layout id to ViewDataBinding, and the short forms fill in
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

public abstract class PartialMessengerNewChatItemBinding extends ViewDataBinding {

@NonNull
    public final com.facebook.drawee.view.SimpleDraweeView imageUserProfileIcon;
  @NonNull
    public final android.widget.ImageView imageUserProfileStatusIcon;
  @NonNull
    public final android.widget.RelativeLayout relativeUserProfileIcon;
  @NonNull
    public final android.widget.RelativeLayout relativeUserProfileStatusIconLayout;
  @NonNull
    public final android.widget.TextView userProfileNames;
  @NonNull
    public final android.widget.TextView userProfileWorks;
  /**
   * Changed only through the subclass's setItem; getItem returns it as stored, which may be null.
   */
  @Bindable
    protected com.garnetec.core.dal.dto.UserProfileItem mItem;
  /**
   * Supplies the accent color for the status indicator and receives the create-or-open-room call
   * on click.
   */
  @Bindable
    protected com.garnetec.core.mvna.navigationactors.messenger.MessengerNewChatActor mItemParent;
  /**
   * The subclass has already located the views in its bindings array. _localFieldCount tells the
   * base class how many observation slots to keep.
   */
  protected PartialMessengerNewChatItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.facebook.drawee.view.SimpleDraweeView imageUserProfileIcon, android.widget.ImageView imageUserProfileStatusIcon, android.widget.RelativeLayout relativeUserProfileIcon, android.widget.RelativeLayout relativeUserProfileStatusIconLayout, android.widget.TextView userProfileNames, android.widget.TextView userProfileWorks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageUserProfileIcon = imageUserProfileIcon;
    this.imageUserProfileStatusIcon = imageUserProfileStatusIcon;
    this.relativeUserProfileIcon = relativeUserProfileIcon;
    this.relativeUserProfileStatusIconLayout = relativeUserProfileStatusIconLayout;
    this.userProfileNames = userProfileNames;
    this.userProfileWorks = userProfileWorks;
  }
  /**
   * Abstract so that the implementation can set dirty bits and request a rebind when the item
   * changes.
   */
  public abstract void setItem(@Nullable com.garnetec.core.dal.dto.UserProfileItem Item);
  @Nullable
  public com.garnetec.core.dal.dto.UserProfileItem getItem() {
    return mItem;
  }
  public abstract void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.messenger.MessengerNewChatActor ItemParent);
  @Nullable
  public com.garnetec.core.mvna.navigationactors.messenger.MessengerNewChatActor getItemParent() {
    return mItemParent;
  }
  @NonNull
  public static PartialMessengerNewChatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static PartialMessengerNewChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return (PartialMessengerNewChatItemBinding)ViewDataBinding.<PartialMessengerNewChatItemBinding>inflateInternal(inflater, R.layout.partial_messenger_new_chat_item, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static PartialMessengerNewChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static PartialMessengerNewChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the row is created detached from any
    // view group.
    return (PartialMessengerNewChatItemBinding)ViewDataBinding.<PartialMessengerNewChatItemBinding>inflateInternal(inflater, R.layout.partial_messenger_new_chat_item, null, false, bindingComponent);
  }
  @NonNull
  public static PartialMessengerNewChatItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static PartialMessengerNewChatItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return (PartialMessengerNewChatItemBinding)bind(bindingComponent, view, R.layout.partial_messenger_new_chat_item);
  }
}
