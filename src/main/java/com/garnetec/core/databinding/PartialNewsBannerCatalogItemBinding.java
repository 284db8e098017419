/*
 * Declares the binding for one row of the partial_news_banner_catalog_item layout. It holds a
 * NewsBannerListItem and a NewsCatalogActor as bindable variables and exposes no view fields. Its
 * static factories inflate the layout or wrap an existing view. Overloads without a component
 * argument fetch DataBindingUtil's default component and delegate to the deprecated overload that
 * takes one, which calls inflateInternal or bind with this layout's id.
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
import com.garnetec.core.mvna.actorviews.adapters.dto.NewsBannerListItem;
import com.garnetec.core.mvna.navigationactors.NewsCatalogActor;

public abstract class PartialNewsBannerCatalogItemBinding extends ViewDataBinding {

  @Bindable
  protected NewsBannerListItem mItem;

  @Bindable
  protected NewsCatalogActor mItemParent;

  /**
   * No views are passed in, so subclasses keep their own view references privately.
   */
  protected PartialNewsBannerCatalogItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * getItem returns whatever the subclass last stored here, which is null until a setter runs.
   */
  public abstract void setItem(@Nullable NewsBannerListItem Item);

  @Nullable
  public NewsBannerListItem getItem() {
    return mItem;
  }

  public abstract void setItemParent(@Nullable NewsCatalogActor ItemParent);

  @Nullable
  public NewsCatalogActor getItemParent() {
    return mItemParent;
  }

  @NonNull
  public static PartialNewsBannerCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartialNewsBannerCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartialNewsBannerCatalogItemBinding>inflateInternal(inflater, R.layout.partial_news_banner_catalog_item, root, attachToRoot, component);
  }

  @NonNull
  public static PartialNewsBannerCatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartialNewsBannerCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated row gets no layout parameters from
    // a parent.
    return ViewDataBinding.<PartialNewsBannerCatalogItemBinding>inflateInternal(inflater, R.layout.partial_news_banner_catalog_item, null, false, component);
  }

  @NonNull
  public static PartialNewsBannerCatalogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartialNewsBannerCatalogItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds a binding for a view inflated from partial_news_banner_catalog_item and narrows the
    // result to this type.
    return (PartialNewsBannerCatalogItemBinding)bind(component, view, R.layout.partial_news_banner_catalog_item);
  }
}
