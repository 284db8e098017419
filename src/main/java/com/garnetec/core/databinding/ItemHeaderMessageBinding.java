/*
 * Declares the header-message row binding: it holds the bound HeaderListItem and the headerContent
 * frame, and leaves setHeader to the implementing class. Its static inflate and bind factories all
 * resolve to the item_header_message layout, and the shorter overloads pass in the default binding
 * component.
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
import com.garnetec.core.mvna.actorviews.adapters.dto.HeaderListItem;

@SuppressWarnings("unchecked")
public abstract class ItemHeaderMessageBinding extends ViewDataBinding {
  /**
   * Backing field returned by getHeader and written by the implementation's setHeader.
   */
  @Bindable
  protected HeaderListItem mHeader;

  public final FrameLayout headerContent;

  protected ItemHeaderMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout headerContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContent = headerContent;
  }

  /**
   * Implemented by the concrete binding, which also registers the header for change notifications
   * and schedules a rebind.
   */
  public abstract void setHeader(HeaderListItem Header);

  public HeaderListItem getHeader() {
    return mHeader;
  }

  @NonNull
  public static ItemHeaderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; the default component is
    // passed on as the component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeaderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHeaderMessageBinding>inflateInternal(inflater, R.layout.item_header_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeaderMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeaderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, no container layout params are applied and the view is never attached.
    return ViewDataBinding.<ItemHeaderMessageBinding>inflateInternal(inflater, R.layout.item_header_message, null, false, component);
  }

  public static ItemHeaderMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeaderMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for item_header_message on the given view and casts it to this type.
    return (ItemHeaderMessageBinding)bind(component, view, R.layout.item_header_message);
  }
}
