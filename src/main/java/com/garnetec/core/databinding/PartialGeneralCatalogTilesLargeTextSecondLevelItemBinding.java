/*
 * Declares the views and bindable variables of a large-text second-level tile (a card container, a
 * drawee icon and a title) plus the static entry points that inflate its layout or bind an
 * existing view. Storing the item and its first-level parent, and updating the views, is left to
 * the subclass. The getters return only the last values stored.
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
import com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesFirstLevelItem;
import com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.GeneralCatalogTilesLargeTextSecondLevelItem;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class PartialGeneralCatalogTilesLargeTextSecondLevelItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout linearCardContainer;

  @NonNull
  public final SimpleDraweeView simpledraweeItemIcon;

  @NonNull
  public final TextView textItemTitle;

  @Bindable
  protected GeneralCatalogTilesLargeTextSecondLevelItem mItem;

  @Bindable
  protected GeneralCatalogTilesFirstLevelItem mItemParent;

  /**
   * _localFieldCount is the number of observable variables the subclass watches. The view
   * arguments come from the subclass's mapBindings result.
   */
  protected PartialGeneralCatalogTilesLargeTextSecondLevelItemBinding(Object _bindingComponent,
      View _root, int _localFieldCount, RelativeLayout linearCardContainer,
      SimpleDraweeView simpledraweeItemIcon, TextView textItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearCardContainer = linearCardContainer;
    this.simpledraweeItemIcon = simpledraweeItemIcon;
    this.textItemTitle = textItemTitle;
  }

  public abstract void setItem(@Nullable GeneralCatalogTilesLargeTextSecondLevelItem item);

  @Nullable
  public GeneralCatalogTilesLargeTextSecondLevelItem getItem() {
    return mItem;
  }

  public abstract void setItemParent(@Nullable GeneralCatalogTilesFirstLevelItem itemParent);

  @Nullable
  public GeneralCatalogTilesFirstLevelItem getItemParent() {
    return mItemParent;
  }

  /**
   * Uses the default DataBindingComponent. As with LayoutInflater, attachToRoot true adds the
   * inflated view to root.
   */
  @NonNull
  public static PartialGeneralCatalogTilesLargeTextSecondLevelItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialGeneralCatalogTilesLargeTextSecondLevelItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates partial_general_catalog_tiles_large_text_second_level_item and
    // returns its binding typed as this class.
    return ViewDataBinding.<PartialGeneralCatalogTilesLargeTextSecondLevelItemBinding>inflateInternal(inflater, R.layout.partial_general_catalog_tiles_large_text_second_level_item, root, attachToRoot, component);
  }

  @NonNull
  public static PartialGeneralCatalogTilesLargeTextSecondLevelItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialGeneralCatalogTilesLargeTextSecondLevelItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PartialGeneralCatalogTilesLargeTextSecondLevelItemBinding>inflateInternal(inflater, R.layout.partial_general_catalog_tiles_large_text_second_level_item, null, false, component);
  }

  /**
   * Binds a view that already exists instead of inflating a new one, again with the default
   * component.
   */
  public static PartialGeneralCatalogTilesLargeTextSecondLevelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialGeneralCatalogTilesLargeTextSecondLevelItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's root was inflated from this layout.
    return (PartialGeneralCatalogTilesLargeTextSecondLevelItemBinding)bind(component, view, R.layout.partial_general_catalog_tiles_large_text_second_level_item);
  }
}
