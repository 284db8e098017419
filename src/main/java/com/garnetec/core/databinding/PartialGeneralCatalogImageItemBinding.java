/*
 * Declares the views and bindable values of the image catalog row layout, along with the static
 * factories that inflate that layout or bind an existing view of it. Subclasses implement setItem
 * and setItemParent, and the getters return the protected fields those setters fill. Every factory
 * ends in ViewDataBinding's inflateInternal or bind with the partial_general_catalog_image_item
 * layout, and the overloads without a component pass DataBindingUtil's default one.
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

public abstract class PartialGeneralCatalogImageItemBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view slots that the subclass maps.
   */
  @NonNull
  public final RelativeLayout relativeGeneralCatalogImageItem;

  @NonNull
  public final StatefullDraweeView simpledraweeItemImage;

  @NonNull
  public final TextView textItemSubtitle;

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
   * _localFieldCount is the number of observable slots the subclass registers; the image row
   * passes 1, for the parent.
   */
  protected PartialGeneralCatalogImageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout relativeGeneralCatalogImageItem,
      StatefullDraweeView simpledraweeItemImage, TextView textItemSubtitle, TextView textItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeGeneralCatalogImageItem = relativeGeneralCatalogImageItem;
    this.simpledraweeItemImage = simpledraweeItemImage;
    this.textItemSubtitle = textItemSubtitle;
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
  public static PartialGeneralCatalogImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialGeneralCatalogImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartialGeneralCatalogImageItemBinding>inflateInternal(inflater, R.layout.partial_general_catalog_image_item, root, attachToRoot, component);
  }

  @NonNull
  public static PartialGeneralCatalogImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialGeneralCatalogImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the row's root gets no layout parameters from a
    // container.
    return ViewDataBinding.<PartialGeneralCatalogImageItemBinding>inflateInternal(inflater, R.layout.partial_general_catalog_image_item, null, false, component);
  }

  @NonNull
  public static PartialGeneralCatalogImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialGeneralCatalogImageItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires view to be the root of this layout; the layout id tells bind which binding
    // class to build.
    return (PartialGeneralCatalogImageItemBinding)bind(component, view, R.layout.partial_general_catalog_image_item);
  }
}
