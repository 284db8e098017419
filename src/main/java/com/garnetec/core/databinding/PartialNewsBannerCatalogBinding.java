/*
 * Declares the binding for the partial_news_banner_catalog layout. It exposes the layout's
 * RecyclerView, holds a NewsCatalogItem and a NewsCatalogActor as bindable variables whose setters
 * subclasses implement, and offers static factories that inflate the layout or wrap an existing
 * view. Each overload without a component argument fetches DataBindingUtil's default component and
 * forwards to its deprecated twin that takes one, so every factory ends in inflateInternal or bind
 * with this layout's id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.R;
import com.garnetec.core.dal.dto.NewsCatalogItem;
import com.garnetec.core.mvna.navigationactors.NewsCatalogActor;

public abstract class PartialNewsBannerCatalogBinding extends ViewDataBinding {
  /**
   * Assigned once, in the constructor, from the view the subclass located in the layout.
   */
  @NonNull
  public final RecyclerView recyclerNewsBannersCatalogView;

  @Bindable
  protected NewsCatalogItem mItem;

  @Bindable
  protected NewsCatalogActor mItemParent;

  /**
   * Subclasses pass the located RecyclerView in, so the public field is fixed before any binding
   * work runs; _localFieldCount sets how many observable slots the base class tracks.
   */
  protected PartialNewsBannerCatalogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerNewsBannersCatalogView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerNewsBannersCatalogView = recyclerNewsBannersCatalogView;
  }

  /**
   * Abstract so the subclass decides whether setting the variable schedules a rebind; the getter
   * below only returns the stored field, which may be null.
   */
  public abstract void setItem(@Nullable NewsCatalogItem Item);

  @Nullable
  public NewsCatalogItem getItem() {
    return mItem;
  }

  public abstract void setItemParent(@Nullable NewsCatalogActor ItemParent);

  @Nullable
  public NewsCatalogActor getItemParent() {
    return mItemParent;
  }

  @NonNull
  public static PartialNewsBannerCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartialNewsBannerCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, LayoutInflater uses root only to build the
    // inflated view's layout parameters.
    return ViewDataBinding.<PartialNewsBannerCatalogBinding>inflateInternal(inflater, R.layout.partial_news_banner_catalog, root, attachToRoot, component);
  }

  @NonNull
  public static PartialNewsBannerCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartialNewsBannerCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PartialNewsBannerCatalogBinding>inflateInternal(inflater, R.layout.partial_news_banner_catalog, null, false, component);
  }

  @NonNull
  public static PartialNewsBannerCatalogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartialNewsBannerCatalogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds a binding for a view inflated from partial_news_banner_catalog and narrows the result
    // to this type.
    return (PartialNewsBannerCatalogBinding)bind(component, view, R.layout.partial_news_banner_catalog);
  }
}
