/*
 * Declares the binding for a catalog item row. It holds the title and updated-at text views, the
 * bound item and its parent navigation actor, and static factories that inflate or attach the
 * partial_base_catalog_item layout. Subclasses supply the two setters and decide how the item
 * reaches the views.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;
import com.garnetec.core.dal.dto.BaseItem;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

public abstract class PartialBaseCatalogItemBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from views found in the inflated layout.
   */
  @NonNull
  public final TextView textCatalogItemTitle;

  @NonNull
  public final TextView textCatalogItemUpdatedAt;

  /**
   * Bindable variables are read through the getters and written only through the abstract setters,
   * so the subclass can mark its views for rebinding.
   */
  @Bindable
  protected BaseItem mItem;

  @Bindable
  protected BaseNavigationActor mItemParent;

  /**
   * _localFieldCount is the number of observable slots the subclass reserves; the two views are
   * stored as passed.
   */
  protected PartialBaseCatalogItemBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, TextView textCatalogItemTitle, TextView textCatalogItemUpdatedAt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textCatalogItemTitle = textCatalogItemTitle;
    this.textCatalogItemUpdatedAt = textCatalogItemUpdatedAt;
  }

  public BaseItem getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable BaseItem item);

  public BaseNavigationActor getItemParent() {
    return mItemParent;
  }

  public abstract void setItemParent(@Nullable BaseNavigationActor itemParent);

  /**
   * Overloads without a component fall back to DataBindingUtil's default component; with
   * attachToRoot true the inflated root is added to root.
   */
  @NonNull
  public static PartialBaseCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PartialBaseCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartialBaseCatalogItemBinding>inflateInternal(inflater, R.layout.partial_base_catalog_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the root view itself.
   */
  @NonNull
  public static PartialBaseCatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PartialBaseCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PartialBaseCatalogItemBinding>inflateInternal(inflater, R.layout.partial_base_catalog_item, null, false, component);
  }

  /**
   * Attaches to a view that already holds this layout and casts the result to this type.
   */
  @NonNull
  public static PartialBaseCatalogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PartialBaseCatalogItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PartialBaseCatalogItemBinding)bind(component, view, R.layout.partial_base_catalog_item);
  }
}
