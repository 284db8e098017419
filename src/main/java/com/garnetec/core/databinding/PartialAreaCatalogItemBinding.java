/*
 * Declares the typed binding for the partial_area_catalog_item layout. Four views are captured at
 * construction: the favorite icon, its clickable container, and the address and title texts. Two
 * bindable variables, an area catalog item and the AreasPageActor acting as its parent, have
 * setters a subclass must implement and getters that return the stored fields. The inflate and
 * bind overloads all resolve to the same layout resource, and the forms without a component
 * argument supply DataBindingUtil.getDefaultComponent().
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;
import com.garnetec.core.dal.dto.AreaCatalogItem;
import com.garnetec.core.mvna.navigationactors.AreasPageActor;

public abstract class PartialAreaCatalogItemBinding extends ViewDataBinding {
  /**
   * Views are handed in by the subclass constructor from the mapped layout; final, so each binding
   * keeps the same view instances.
   */
  @NonNull
  public final ImageView imageAddToFavorites;

  @NonNull
  public final RelativeLayout layoutAddToFavorites;

  @NonNull
  public final TextView textAreaAddress;

  @NonNull
  public final TextView textAreaTitle;

  /**
   * Set only through the subclass setter; getItem returns it unchanged, including null.
   */
  @Bindable
  protected AreaCatalogItem mItem;

  /**
   * Parent actor for the row, stored by setItemParent and returned as is by getItemParent.
   */
  @Bindable
  protected AreasPageActor mItemParent;

  /**
   * _localFieldCount sizes the observed-object table; the subclass passes 1, used for itemParent.
   */
  protected PartialAreaCatalogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageAddToFavorites, RelativeLayout layoutAddToFavorites, TextView textAreaAddress,
      TextView textAreaTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAddToFavorites = imageAddToFavorites;
    this.layoutAddToFavorites = layoutAddToFavorites;
    this.textAreaAddress = textAreaAddress;
    this.textAreaTitle = textAreaTitle;
  }

  public abstract void setItem(@Nullable AreaCatalogItem item);

  @Nullable
  public AreaCatalogItem getItem() {
    return mItem;
  }

  public abstract void setItemParent(@Nullable AreasPageActor itemParent);

  @Nullable
  public AreasPageActor getItemParent() {
    return mItemParent;
  }

  @NonNull
  public static PartialAreaCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same layout as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialAreaCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller attaches the view.
    return ViewDataBinding.<PartialAreaCatalogItemBinding>inflateInternal(inflater, R.layout.partial_area_catalog_item, root, attachToRoot, component);
  }

  @NonNull
  public static PartialAreaCatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialAreaCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent: the inflated view has no layout parameters from a container until it is added
    // somewhere.
    return ViewDataBinding.<PartialAreaCatalogItemBinding>inflateInternal(inflater, R.layout.partial_area_catalog_item, null, false, component);
  }

  @NonNull
  public static PartialAreaCatalogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialAreaCatalogItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding is created, so the view must come from
    // partial_area_catalog_item for this cast to hold.
    return (PartialAreaCatalogItemBinding)bind(component, view, R.layout.partial_area_catalog_item);
  }
}
