/*
 * Declares the binding handle for the partial_menu_list_section layout. It exposes the divider
 * view, keeps one Section item as a bindable variable, and offers static factories that inflate
 * the layout or wrap an existing view. The setter is abstract so the concrete subclass controls
 * rebinding; the getter returns the last item set, or null before any.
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
import com.garnetec.core.mvna.navigationactors.dto.MenuListActorObjects;

public abstract class PartialMenuListSectionBinding extends ViewDataBinding {
  /**
   * Exposed to callers only; in the implementation no bindable variable drives this view.
   */
  @NonNull
  public final View viewSectionDivider;

  @Bindable
  protected MenuListActorObjects.Section mSectionItem;

  /**
   * _localFieldCount comes from the subclass, which tracks a single observable slot for the
   * section item.
   */
  protected PartialMenuListSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View viewSectionDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewSectionDivider = viewSectionDivider;
  }

  public abstract void setSectionItem(@Nullable MenuListActorObjects.Section sectionItem);

  @Nullable
  public MenuListActorObjects.Section getSectionItem() {
    return mSectionItem;
  }

  /**
   * Root supplies layout params, and with attachToRoot true it also becomes the parent of the
   * inflated view.
   */
  @NonNull
  public static PartialMenuListSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialMenuListSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartialMenuListSectionBinding>inflateInternal(inflater, R.layout.partial_menu_list_section, root, attachToRoot, component);
  }

  @NonNull
  public static PartialMenuListSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root has no parent until the
   * caller adds it.
   */
  @NonNull
  @Deprecated
  public static PartialMenuListSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PartialMenuListSectionBinding>inflateInternal(inflater, R.layout.partial_menu_list_section, null, false, component);
  }

  /**
   * Wraps a view already inflated from partial_menu_list_section instead of inflating a new one.
   */
  public static PartialMenuListSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialMenuListSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (PartialMenuListSectionBinding)bind(component, view, R.layout.partial_menu_list_section);
  }
}
