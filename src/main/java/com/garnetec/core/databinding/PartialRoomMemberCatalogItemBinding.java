/*
 * Declares the binding type for one room member row. It exposes eight view references from
 * partial_room_member_catalog_item, among them imageRemoveFromMembers with
 * layoutRemoveFromMembers, the profile and status icons with their layouts, and the
 * userProfileNames and userProfileWorks TextViews. It also holds two bindable variables, a
 * UserProfileItem as item and a RoomMembersCatalogActorView as itemParent, whose setters a
 * subclass provides. The static inflate and bind overloads reach the layout through
 * inflateInternal or bind, using DataBindingUtil's default component when none is given.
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
import com.garnetec.core.mvna.actorviews.messenger.RoomMembersCatalogActorView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class PartialRoomMemberCatalogItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageRemoveFromMembers;

  @NonNull
  public final SimpleDraweeView imageUserProfileIcon;

  @NonNull
  public final ImageView imageUserProfileStatusIcon;

  @NonNull
  public final RelativeLayout layoutRemoveFromMembers;

  @NonNull
  public final RelativeLayout relativeUserProfileIcon;

  @NonNull
  public final RelativeLayout relativeUserProfileStatusIconLayout;

  @NonNull
  public final TextView userProfileNames;

  @NonNull
  public final TextView userProfileWorks;

  /**
   * Protected so the subclass setters can assign both variables; each getter returns the last
   * value set, or null before any set.
   */
  @Bindable
  protected UserProfileItem mItem;

  @Bindable
  protected RoomMembersCatalogActorView mItemParent;

  /**
   * The subclass passes the views in this parameter order, and each is stored unchanged in a final
   * public field that callers can use directly; _localFieldCount is handed on as the number of
   * observable slots.
   */
  protected PartialRoomMemberCatalogItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageRemoveFromMembers, SimpleDraweeView imageUserProfileIcon,
      ImageView imageUserProfileStatusIcon, RelativeLayout layoutRemoveFromMembers,
      RelativeLayout relativeUserProfileIcon, RelativeLayout relativeUserProfileStatusIconLayout,
      TextView userProfileNames, TextView userProfileWorks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageRemoveFromMembers = imageRemoveFromMembers;
    this.imageUserProfileIcon = imageUserProfileIcon;
    this.imageUserProfileStatusIcon = imageUserProfileStatusIcon;
    this.layoutRemoveFromMembers = layoutRemoveFromMembers;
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

  public abstract void setItemParent(@Nullable RoomMembersCatalogActorView itemParent);

  @Nullable
  public RoomMembersCatalogActorView getItemParent() {
    return mItemParent;
  }

  /**
   * As with LayoutInflater.inflate, root supplies layout params and becomes the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static PartialRoomMemberCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialRoomMemberCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed on to inflateInternal along with this row's layout id.
    return ViewDataBinding.<PartialRoomMemberCatalogItemBinding>inflateInternal(inflater, R.layout.partial_room_member_catalog_item, root, attachToRoot, component);
  }

  @NonNull
  public static PartialRoomMemberCatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil and the overload below, so the row is
    // inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialRoomMemberCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row root gets no parent layout params until it is added to a container.
    return ViewDataBinding.<PartialRoomMemberCatalogItemBinding>inflateInternal(inflater, R.layout.partial_room_member_catalog_item, null, false, component);
  }

  public static PartialRoomMemberCatalogItemBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialRoomMemberCatalogItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to create for view before the cast.
    return (PartialRoomMemberCatalogItemBinding)bind(component, view, R.layout.partial_room_member_catalog_item);
  }
}
