/*
 * Declares the views and bindable variables of the partial_general_catalog_tiles_first_level_item
 * layout, plus factory methods that inflate or attach it. A subclass constructor supplies the
 * views, which are kept as final fields. item and itemParent live in protected fields that the
 * getters read and only subclass setters assign. Each inflate or bind overload without a component
 * delegates to its counterpart using DataBindingUtil's default component.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.R;
import com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

public abstract class PartialGeneralCatalogTilesFirstLevelItemBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and annotated non-null.
   */
  @NonNull
  public final FrameLayout itemSecondLevelPageLoading;

  @NonNull
  public final ProgressBar progressPageLoading;

  @NonNull
  public final RecyclerView recyclerSecondLevelView;

  @NonNull
  public final TextView textItemShowAll;

  @NonNull
  public final TextView textItemTitle;

  /**
   * The getters return these fields directly, so they reflect the last value a subclass setter
   * stored.
   */
  @Bindable
  protected GeneralCatalogTilesActorView.GeneralCatalogTilesFirstLevelItem mItem;

  @Bindable
  protected BaseNavigationActor mItemParent;

  /**
   * _localFieldCount is the number of observable fields the subclass will track, passed through to
   * ViewDataBinding.
   */
  protected PartialGeneralCatalogTilesFirstLevelItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout itemSecondLevelPageLoading, ProgressBar progressPageLoading,
      RecyclerView recyclerSecondLevelView, TextView textItemShowAll, TextView textItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSecondLevelPageLoading = itemSecondLevelPageLoading;
    this.progressPageLoading = progressPageLoading;
    this.recyclerSecondLevelView = recyclerSecondLevelView;
    this.textItemShowAll = textItemShowAll;
    this.textItemTitle = textItemTitle;
  }

  /**
   * Abstract, so the subclass decides how storing the item schedules a rebind.
   */
  public abstract void setItem(@Nullable GeneralCatalogTilesActorView.GeneralCatalogTilesFirstLevelItem item);

  @Nullable
  public GeneralCatalogTilesActorView.GeneralCatalogTilesFirstLevelItem getItem() {
    return mItem;
  }

  public abstract void setItemParent(@Nullable BaseNavigationActor itemParent);

  @Nullable
  public BaseNavigationActor getItemParent() {
    return mItemParent;
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
   * inflated layout.
   */
  @NonNull
  public static PartialGeneralCatalogTilesFirstLevelItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialGeneralCatalogTilesFirstLevelItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<PartialGeneralCatalogTilesFirstLevelItemBinding>inflateInternal(inflater, R.layout.partial_general_catalog_tiles_first_level_item, root, attachToRoot, component);
  }

  @NonNull
  public static PartialGeneralCatalogTilesFirstLevelItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialGeneralCatalogTilesFirstLevelItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view receives no layout parameters from a container.
    return ViewDataBinding.<PartialGeneralCatalogTilesFirstLevelItemBinding>inflateInternal(inflater, R.layout.partial_general_catalog_tiles_first_level_item, null, false, component);
  }

  @NonNull
  public static PartialGeneralCatalogTilesFirstLevelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialGeneralCatalogTilesFirstLevelItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches a binding to a view already inflated from this layout and casts the result to this
    // type.
    return (PartialGeneralCatalogTilesFirstLevelItemBinding)bind(component, view, R.layout.partial_general_catalog_tiles_first_level_item);
  }
}
