/*
 * Declares the typed binding for the partial_apa_agenda_catalog_item layout. It exposes the
 * binding of an included agenda catalog item layout and two bindable variables, an agenda item and
 * the navigation actor acting as its parent; a subclass must implement their setters. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the same layout resource, and bind
 * attaches to a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import com.garnetec.core.mvna.actorviews.adapters.dto.AgendaCatalogItem;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

public abstract class PartialApaAgendaCatalogItemBinding extends ViewDataBinding {
  /**
   * Binding of the included layout, handed in by the subclass constructor; final, so the same
   * child binding is used for the life of this object.
   */
  @NonNull
  public final PartialAgendaCatalogItemBinding partialAgendaCatalogItem;

  /**
   * Holds the value last stored by the subclass setter; getItem returns it unchanged, including
   * null.
   */
  @Bindable
  protected AgendaCatalogItem mItem;

  @Bindable
  protected BaseNavigationActor mItemParent;

  /**
   * _localFieldCount sizes the base class's table of observed objects; the subclass passes 3, one
   * each for the child binding, item and itemParent.
   */
  protected PartialApaAgendaCatalogItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PartialAgendaCatalogItemBinding partialAgendaCatalogItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partialAgendaCatalogItem = partialAgendaCatalogItem;
  }

  public abstract void setItem(@Nullable AgendaCatalogItem item);

  @Nullable
  public AgendaCatalogItem getItem() {
    return mItem;
  }

  public abstract void setItemParent(@Nullable BaseNavigationActor itemParent);

  @Nullable
  public BaseNavigationActor getItemParent() {
    return mItemParent;
  }

  @NonNull
  public static PartialApaAgendaCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both routes inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialApaAgendaCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<PartialApaAgendaCatalogItemBinding>inflateInternal(inflater, R.layout.partial_apa_agenda_catalog_item, root, attachToRoot, component);
  }

  @NonNull
  public static PartialApaAgendaCatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialApaAgendaCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view gets no layout parameters from a container until
    // someone adds it.
    return ViewDataBinding.<PartialApaAgendaCatalogItemBinding>inflateInternal(inflater, R.layout.partial_apa_agenda_catalog_item, null, false, component);
  }

  @NonNull
  public static PartialApaAgendaCatalogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialApaAgendaCatalogItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here selects the binding, so the view must come from
    // partial_apa_agenda_catalog_item for the cast to hold.
    return (PartialApaAgendaCatalogItemBinding)bind(component, view, R.layout.partial_apa_agenda_catalog_item);
  }
}
