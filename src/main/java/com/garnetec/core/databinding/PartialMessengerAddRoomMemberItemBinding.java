/*
 * Declares the binding handle for the partial_messenger_add_room_member_item layout, which shows
 * one user profile. It exposes a SimpleDraweeView profile icon, a status ImageView, two
 * RelativeLayout containers and two text views. It keeps a UserProfileItem and a
 * MessengerSelectRoomMemberActor as separate bindable variables. Static factories either inflate
 * the layout or wrap a view that is already inflated. A concrete subclass supplies the setters and
 * the rebinding logic, while the getters return the last value set, or null before any.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerSelectRoomMemberActor;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class PartialMessengerAddRoomMemberItemBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor from a view the subclass
   * resolves, then left public for direct use by callers.
   */
  @NonNull
  public final SimpleDraweeView imageUserProfileIcon;

  @NonNull
  public final ImageView imageUserProfileStatusIcon;

  @NonNull
  public final RelativeLayout relativeUserProfileIcon;

  @NonNull
  public final RelativeLayout relativeUserProfileStatusIconLayout;

  @NonNull
  public final TextView userProfileNames;

  @NonNull
  public final TextView userProfileWorks;

  /**
   * The item and its parent are independent variables. Either may be null, and each is set through
   * its own abstract setter.
   */
  @Bindable
  protected UserProfileItem mItem;

  @Bindable
  protected MessengerSelectRoomMemberActor mItemParent;

  /**
   * Parameter order must match the order in which the subclass passes its resolved views. Swapping
   * two views of the same type, such as the two RelativeLayouts or the two TextViews, would still
   * compile but would expose the wrong views.
   */
  protected PartialMessengerAddRoomMemberItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView imageUserProfileIcon,
      ImageView imageUserProfileStatusIcon, RelativeLayout relativeUserProfileIcon,
      RelativeLayout relativeUserProfileStatusIconLayout, TextView userProfileNames,
      TextView userProfileWorks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageUserProfileIcon = imageUserProfileIcon;
    this.imageUserProfileStatusIcon = imageUserProfileStatusIcon;
    this.relativeUserProfileIcon = relativeUserProfileIcon;
    this.relativeUserProfileStatusIconLayout = relativeUserProfileStatusIconLayout;
    this.userProfileNames = userProfileNames;
    this.userProfileWorks = userProfileWorks;
  }

  public abstract void setItem(@Nullable UserProfileItem item);

  @Nullable
  public UserProfileItem getItem() {
    return mItem;
  }

  public abstract void setItemParent(@Nullable MessengerSelectRoomMemberActor itemParent);

  @Nullable
  public MessengerSelectRoomMemberActor getItemParent() {
    return mItemParent;
  }

  /**
   * Root gives layout params, and with attachToRoot true it also becomes the row's parent.
   */
  @NonNull
  public static PartialMessengerAddRoomMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialMessengerAddRoomMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartialMessengerAddRoomMemberItemBinding>inflateInternal(inflater, R.layout.partial_messenger_add_room_member_item, root, attachToRoot, component);
  }

  @NonNull
  public static PartialMessengerAddRoomMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a detached view with no parent to supply layout params.
   */
  @NonNull
  @Deprecated
  public static PartialMessengerAddRoomMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PartialMessengerAddRoomMemberItemBinding>inflateInternal(inflater, R.layout.partial_messenger_add_room_member_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component, instead of
   * inflating a new one.
   */
  public static PartialMessengerAddRoomMemberItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having been inflated from partial_messenger_add_room_member_item,
   * the layout id passed to the framework here.
   */
  @Deprecated
  public static PartialMessengerAddRoomMemberItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PartialMessengerAddRoomMemberItemBinding)bind(component, view, R.layout.partial_messenger_add_room_member_item);
  }
}
