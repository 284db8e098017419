/*
 * Declares the binding for the local notification layout: public references to its close button
 * and image view, the bound LocalNotification, and static factories that inflate or bind
 * local_notification_layout through ViewDataBinding.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;
import com.garnetec.core.utilities.localnotifications.LocalNotification;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LocalNotificationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final SimpleDraweeView notificationImage;

  /**
   * Holds the notification last passed to setLocalNotification; getLocalNotification returns it
   * unchanged and may return null.
   */
  @Bindable
  protected LocalNotification mLocalNotification;

  protected LocalNotificationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout closeButton, SimpleDraweeView notificationImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.notificationImage = notificationImage;
  }

  /**
   * The concrete binding stores the value here and requests a rebind.
   */
  public abstract void setLocalNotification(@Nullable LocalNotification localNotification);

  @Nullable
  public LocalNotification getLocalNotification() {
    return mLocalNotification;
  }

  @NonNull
  public static LocalNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, as every non-deprecated factory here does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.local_notification_layout and adds it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<LocalNotificationLayoutBinding>inflateInternal(inflater, R.layout.local_notification_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LocalNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return ViewDataBinding.<LocalNotificationLayoutBinding>inflateInternal(inflater, R.layout.local_notification_layout, null, false, component);
  }

  public static LocalNotificationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocalNotificationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from local_notification_layout.
    return (LocalNotificationLayoutBinding)bind(component, view, R.layout.local_notification_layout);
  }
}
