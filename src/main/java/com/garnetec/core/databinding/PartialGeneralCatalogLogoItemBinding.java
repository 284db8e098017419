/*
 * Declares the views and bindable values of the logo catalog row layout: a container, a picture
 * and a title, with no subtitle. Subclasses implement setItem and setItemParent, and the getters
 * return the protected fields those setters fill. The static factories either inflate
 * partial_general_catalog_logo_item or bind an existing view of it through ViewDataBinding, and
 * the overloads without a component pass DataBindingUtil's default one.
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
import com.garnetec.core.controls.StatefullDraweeView;
import com.garnetec.core.dal.dto.GeneralCatalogItem;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

public abstract class PartialGeneralCatalogLogoItemBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view slots that the subclass maps.
   */
  @NonNull
  public final RelativeLayout relativeGeneralCatalogLogoItem;

  @NonNull
  public final StatefullDraweeView simpledraweeItemImage;

  @NonNull
  public final TextView textItemTitle;

  /**
   * Hold the last values given to the setters, and stay null until a setter runs.
   */
  @Bindable
  protected GeneralCatalogItem mItem;

  @Bindable
  protected BaseNavigationActor mItemParent;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass registers.
   */
  protected PartialGeneralCatalogLogoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout relativeGeneralCatalogLogoItem,
      StatefullDraweeView simpledraweeItemImage, TextView textItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeGeneralCatalogLogoItem = relativeGeneralCatalogLogoItem;
    this.simpledraweeItemImage = simpledraweeItemImage;
    this.textItemTitle = textItemTitle;
  }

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
  public static PartialGeneralCatalogLogoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialGeneralCatalogLogoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartialGeneralCatalogLogoItemBinding>inflateInternal(inflater, R.layout.partial_general_catalog_logo_item, root, attachToRoot, component);
  }

  @NonNull
  public static PartialGeneralCatalogLogoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialGeneralCatalogLogoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the row's root gets no layout parameters from a
    // container.
    return ViewDataBinding.<PartialGeneralCatalogLogoItemBinding>inflateInternal(inflater, R.layout.partial_general_catalog_logo_item, null, false, component);
  }

  @NonNull
  public static PartialGeneralCatalogLogoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialGeneralCatalogLogoItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires view to be the root of the logo layout; the layout id tells bind which
    // binding class to build.
    return (PartialGeneralCatalogLogoItemBinding)bind(component, view, R.layout.partial_general_catalog_logo_item);
  }
}
