/*
 * Base type for the favorite notification row. It exposes the date and title TextViews and the
 * relative_user_profile_icon container and holds the item and parent variables. Its static
 * factories inflate or bind the partial_notification_favorite_item layout. Unlike the comment row
 * it has no subtitle view, and applying the variables is left to a subclass.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;
import com.garnetec.core.dal.dto.NotificationItem;
import com.garnetec.core.mvna.navigationactors.NotificationsListActor;

public abstract class PartialNotificationFavoriteItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativeUserProfileIcon;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTitle;

  @Bindable
  protected NotificationItem mItem;

  @Bindable
  protected NotificationsListActor mItemParent;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks; the three
   * views come from the subclass's binding array.
   */
  protected PartialNotificationFavoriteItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout relativeUserProfileIcon, TextView textDate,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeUserProfileIcon = relativeUserProfileIcon;
    this.textDate = textDate;
    this.textTitle = textTitle;
  }

  public abstract void setItem(@Nullable NotificationItem item);

  public abstract void setItemParent(@Nullable NotificationsListActor itemParent);

  @Nullable
  public NotificationItem getItem() {
    return mItem;
  }

  @Nullable
  public NotificationsListActor getItemParent() {
    return mItemParent;
  }

  @NonNull
  public static PartialNotificationFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true the row is added to root;
    // otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialNotificationFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartialNotificationFavoriteItemBinding>inflateInternal(inflater, R.layout.partial_notification_favorite_item, root, attachToRoot, component);
  }

  @NonNull
  public static PartialNotificationFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is neither attached nor given parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialNotificationFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PartialNotificationFavoriteItemBinding>inflateInternal(inflater, R.layout.partial_notification_favorite_item, null, false, component);
  }

  public static PartialNotificationFavoriteItemBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialNotificationFavoriteItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is cast to this type.
    return (PartialNotificationFavoriteItemBinding)bind(component, view, R.layout.partial_notification_favorite_item);
  }
}
