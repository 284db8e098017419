/*
 * Declares the view references, the bindable item and parent, and the inflate and bind factories
 * of the small-icon catalog item layout. Its fields match the no-icon variant plus an icon block
 * and a StatefullDraweeView icon. Subclasses implement setItem and setItemParent, while the
 * getters return the stored fields. Factory overloads without a component use DataBindingUtil's
 * default component, and all of them resolve to the layout resource
 * partial_general_catalog_smallicon_item.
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
import com.garnetec.core.controls.StatefullDraweeView;
import com.garnetec.core.dal.dto.GeneralCatalogItem;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

/**
 * The views are final fields that a concrete subclass supplies to the constructor after mapping
 * the layout.
 */
public abstract class PartialGeneralCatalogSmalliconItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageAddToFavorites;

  @NonNull
  public final RelativeLayout layoutAddToFavorites;

  @NonNull
  public final RelativeLayout relativeIconBlock;

  @NonNull
  public final RelativeLayout relativeItemBlock;

  @NonNull
  public final RelativeLayout relativeTextBlock;

  /**
   * The icon view, of the StatefullDraweeView type, is the image target of this layout.
   */
  @NonNull
  public final StatefullDraweeView simpledraweeItemIcon;

  @NonNull
  public final TextView textItemSubtitle;

  @NonNull
  public final TextView textItemTitle;

  @NonNull
  public final View viewTagIndicator;

  @Bindable
  protected GeneralCatalogItem mItem;

  @Bindable
  protected BaseNavigationActor mItemParent;

  /**
   * _localFieldCount sizes the base class's table of observed variables; the views follow in
   * layout order.
   */
  protected PartialGeneralCatalogSmalliconItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageAddToFavorites,
      RelativeLayout layoutAddToFavorites, RelativeLayout relativeIconBlock,
      RelativeLayout relativeItemBlock, RelativeLayout relativeTextBlock,
      StatefullDraweeView simpledraweeItemIcon, TextView textItemSubtitle,
      TextView textItemTitle, View viewTagIndicator) {
    // The base constructor runs first, so the view fields are assigned only after the binding
    // itself exists.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAddToFavorites = imageAddToFavorites;
    this.layoutAddToFavorites = layoutAddToFavorites;
    this.relativeIconBlock = relativeIconBlock;
    this.relativeItemBlock = relativeItemBlock;
    this.relativeTextBlock = relativeTextBlock;
    this.simpledraweeItemIcon = simpledraweeItemIcon;
    this.textItemSubtitle = textItemSubtitle;
    this.textItemTitle = textItemTitle;
    this.viewTagIndicator = viewTagIndicator;
  }

  /**
   * Implementations are expected to store the item and schedule a rebind.
   */
  public abstract void setItem(@Nullable GeneralCatalogItem item);

  @Nullable
  public GeneralCatalogItem getItem() {
    return mItem;
  }

  public abstract void setItemParent(@Nullable BaseNavigationActor itemParent);

  @Nullable
  public BaseNavigationActor getItemParent() {
    return mItemParent;
  }

  @NonNull
  public static PartialGeneralCatalogSmalliconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartialGeneralCatalogSmalliconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the small-icon layout through DataBindingUtil and returns the
    // binding it created.
    return ViewDataBinding.<PartialGeneralCatalogSmalliconItemBinding>inflateInternal(inflater, R.layout.partial_general_catalog_smallicon_item, root, attachToRoot, component);
  }

  @NonNull
  public static PartialGeneralCatalogSmalliconItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, delegating to the overload that takes the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartialGeneralCatalogSmalliconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a container, the inflated root gets no layout parameters from a parent.
    return ViewDataBinding.<PartialGeneralCatalogSmalliconItemBinding>inflateInternal(inflater, R.layout.partial_general_catalog_smallicon_item, null, false, component);
  }

  public static PartialGeneralCatalogSmalliconItemBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialGeneralCatalogSmalliconItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from partial_general_catalog_smallicon_item.
    return (PartialGeneralCatalogSmalliconItemBinding)bind(component, view, R.layout.partial_general_catalog_smallicon_item);
  }
}
