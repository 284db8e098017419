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
import com.garnetec.core.mvna.actorviews.adapters.dto.HeaderNotReadListItem;

/**
 * Binding for the R.layout.item_header_not_read_message layout, which shows one
 * HeaderNotReadListItem. Subclasses implement setHeader so that it also schedules a rebind.
 */
public abstract class ItemHeaderNotReadMessageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout headerContent;

  @Bindable
  protected HeaderNotReadListItem mHeader;

  /**
   * _localFieldCount is the number of observable variables that the subclass registers for change
   * callbacks.
   */
  protected ItemHeaderNotReadMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout headerContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContent = headerContent;
  }

  public abstract void setHeader(@Nullable HeaderNotReadListItem Header);

  @Nullable
  public HeaderNotReadListItem getHeader() {
    return mHeader;
  }

  @NonNull
  public static ItemHeaderNotReadMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderNotReadMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHeaderNotReadMessageBinding>inflateInternal(inflater, R.layout.item_header_not_read_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeaderNotReadMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params of the layout's root are not applied until a
    // container adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderNotReadMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHeaderNotReadMessageBinding>inflateInternal(inflater, R.layout.item_header_not_read_message, null, false, component);
  }

  public static ItemHeaderNotReadMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeaderNotReadMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an item_header_not_read_message layout.
    return (ItemHeaderNotReadMessageBinding)bind(component, view, R.layout.item_header_not_read_message);
  }
}
