/*
 * Declares the base view holder for the first-level events widget tile layout. It keeps final
 * references to the loading frame, progress bar, show-all and title text views and the
 * second-level pager, along with the two bindable inputs that layout-specific subclasses set. The
 * static inflate and bind methods create an instance for
 * partial_general_catalog_tiles_first_level_events_widget_item, and the overloads without a
 * component fall back to DataBindingUtil's default component.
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
import androidx.viewpager.widget.ViewPager;

import com.garnetec.core.R;
import com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

public abstract class PartialGeneralCatalogTilesFirstLevelEventsWidgetItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout itemSecondLevelPageLoading;

  @NonNull
  public final ProgressBar progressPageLoading;

  @NonNull
  public final TextView textItemShowAll;

  @NonNull
  public final TextView textItemTitle;

  @NonNull
  public final ViewPager viewPagerSecondLevelView;

  /**
   * Written only by the subclass's setItem, and null until that is called.
   */
  @Bindable
  protected GeneralCatalogTilesActorView.FirstLevelEventsWidgetItem mItem;

  @Bindable
  protected BaseNavigationActor mItemParent;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass may register. The
   * view arguments come from the subclass's mapped bindings array.
   */
  protected PartialGeneralCatalogTilesFirstLevelEventsWidgetItemBinding(Object _bindingComponent,
      View _root, int _localFieldCount, FrameLayout itemSecondLevelPageLoading,
      ProgressBar progressPageLoading, TextView textItemShowAll, TextView textItemTitle,
      ViewPager viewPagerSecondLevelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSecondLevelPageLoading = itemSecondLevelPageLoading;
    this.progressPageLoading = progressPageLoading;
    this.textItemShowAll = textItemShowAll;
    this.textItemTitle = textItemTitle;
    this.viewPagerSecondLevelView = viewPagerSecondLevelView;
  }

  public abstract void setItem(
      @Nullable GeneralCatalogTilesActorView.FirstLevelEventsWidgetItem item);

  @Nullable
  public GeneralCatalogTilesActorView.FirstLevelEventsWidgetItem getItem() {
    // Returns the last item the subclass stored, or null if none was set.
    return mItem;
  }

  public abstract void setItemParent(@Nullable BaseNavigationActor itemParent);

  @Nullable
  public BaseNavigationActor getItemParent() {
    return mItemParent;
  }

  @NonNull
  public static PartialGeneralCatalogTilesFirstLevelEventsWidgetItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialGeneralCatalogTilesFirstLevelEventsWidgetItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root view is not attached anywhere and gets no layout params
    // from a parent.
    return ViewDataBinding.<PartialGeneralCatalogTilesFirstLevelEventsWidgetItemBinding>inflateInternal(inflater, R.layout.partial_general_catalog_tiles_first_level_events_widget_item, null, false, bindingComponent);
  }

  @NonNull
  public static PartialGeneralCatalogTilesFirstLevelEventsWidgetItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialGeneralCatalogTilesFirstLevelEventsWidgetItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only provides
    // layout params.
    return ViewDataBinding.<PartialGeneralCatalogTilesFirstLevelEventsWidgetItemBinding>inflateInternal(inflater, R.layout.partial_general_catalog_tiles_first_level_events_widget_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PartialGeneralCatalogTilesFirstLevelEventsWidgetItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialGeneralCatalogTilesFirstLevelEventsWidgetItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Meant for a view already inflated from this layout. The cast depends on the binding found
    // for that layout id being this type.
    return (PartialGeneralCatalogTilesFirstLevelEventsWidgetItemBinding)bind(bindingComponent, view, R.layout.partial_general_catalog_tiles_first_level_events_widget_item);
  }
}
