/*
 * Declares the binding for a catalog loading indicator row. It exposes the progress bar and holds
 * an InfiniteScrollItem and its parent navigation actor. Static inflate and bind factories create
 * or attach the partial_base_catalog_loading_item_indicator layout, and subclasses implement the
 * setters.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

public abstract class PartialBaseCatalogLoadingItemIndicatorBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view found in the inflated layout.
   */
  @NonNull
  public final ProgressBar progressItemLoading;

  /**
   * Bindable variables; because the setters are abstract, whether setting them updates any view is
   * up to the subclass.
   */
  @Bindable
  protected BaseCatalogRecyclerAdapter.InfiniteScrollItem mItem;

  @Bindable
  protected BaseNavigationActor mItemParent;

  /**
   * Stores the progress bar as passed; _localFieldCount goes to ViewDataBinding as the number of
   * observable slots.
   */
  protected PartialBaseCatalogLoadingItemIndicatorBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, ProgressBar progressItemLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressItemLoading = progressItemLoading;
  }

  public BaseCatalogRecyclerAdapter.InfiniteScrollItem getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable BaseCatalogRecyclerAdapter.InfiniteScrollItem item);

  public BaseNavigationActor getItemParent() {
    return mItemParent;
  }

  public abstract void setItemParent(@Nullable BaseNavigationActor itemParent);

  /**
   * Falls back to DataBindingUtil's default component; with attachToRoot true the inflated root is
   * added to root.
   */
  @NonNull
  public static PartialBaseCatalogLoadingItemIndicatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PartialBaseCatalogLoadingItemIndicatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<PartialBaseCatalogLoadingItemIndicatorBinding>inflateInternal(inflater, R.layout.partial_base_catalog_loading_item_indicator, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the root view itself.
   */
  @NonNull
  public static PartialBaseCatalogLoadingItemIndicatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PartialBaseCatalogLoadingItemIndicatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PartialBaseCatalogLoadingItemIndicatorBinding>inflateInternal(inflater, R.layout.partial_base_catalog_loading_item_indicator, null, false, component);
  }

  /**
   * Attaches to a view that already holds this layout, using the default component, and casts the
   * result to this type.
   */
  @NonNull
  public static PartialBaseCatalogLoadingItemIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PartialBaseCatalogLoadingItemIndicatorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PartialBaseCatalogLoadingItemIndicatorBinding)bind(component, view, R.layout.partial_base_catalog_loading_item_indicator);
  }
}
