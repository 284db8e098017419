/*
 * Declares the view references and bindable variables of the no-icon catalog item layout, plus
 * static factories that inflate or bind that layout. Subclasses supply setItem and setItemParent;
 * the getters return the stored fields. The overloads without a component delegate to the ones
 * that take DataBindingUtil's default component, and those pass the layout resource
 * partial_general_catalog_noicon_item to ViewDataBinding.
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
import com.garnetec.core.dal.dto.GeneralCatalogItem;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

/**
 * Each view field is final and assigned once by the constructor from views mapped in the
 * implementation.
 */
public abstract class PartialGeneralCatalogNoiconItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageAddToFavorites;

  @NonNull
  public final RelativeLayout layoutAddToFavorites;

  @NonNull
  public final RelativeLayout relativeItemBlock;

  @NonNull
  public final RelativeLayout relativeTextBlock;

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
   * _localFieldCount sizes the base class's table of observed variables; the implementation passes
   * 1, for itemParent.
   */
  protected PartialGeneralCatalogNoiconItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageAddToFavorites,
      RelativeLayout layoutAddToFavorites, RelativeLayout relativeItemBlock,
      RelativeLayout relativeTextBlock, TextView textItemSubtitle, TextView textItemTitle,
      View viewTagIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAddToFavorites = imageAddToFavorites;
    this.layoutAddToFavorites = layoutAddToFavorites;
    this.relativeItemBlock = relativeItemBlock;
    this.relativeTextBlock = relativeTextBlock;
    this.textItemSubtitle = textItemSubtitle;
    this.textItemTitle = textItemTitle;
    this.viewTagIndicator = viewTagIndicator;
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind rather than updating the
   * views at once.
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
  public static PartialGeneralCatalogNoiconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartialGeneralCatalogNoiconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding that was
    // created for it.
    return ViewDataBinding.<PartialGeneralCatalogNoiconItemBinding>inflateInternal(inflater, R.layout.partial_general_catalog_noicon_item, root, attachToRoot, component);
  }

  @NonNull
  public static PartialGeneralCatalogNoiconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartialGeneralCatalogNoiconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<PartialGeneralCatalogNoiconItemBinding>inflateInternal(inflater, R.layout.partial_general_catalog_noicon_item, null, false, component);
  }

  public static PartialGeneralCatalogNoiconItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialGeneralCatalogNoiconItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast assumes the view came from
    // partial_general_catalog_noicon_item.
    return (PartialGeneralCatalogNoiconItemBinding)bind(component, view, R.layout.partial_general_catalog_noicon_item);
  }
}
