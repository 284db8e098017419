/*
 * Declares the data-binding view holder for the partial_agenda_catalog_title_item layout. It holds
 * the title TextView and the bindable item and parent fields, and offers static inflate and bind
 * factories. Each factory returns the concrete binding that inflateInternal or bind builds for
 * that layout, using the default binding component when none is given.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;
import com.garnetec.core.mvna.actorviews.adapters.dto.AgendaCatalogTitleItem;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

public abstract class PartialAgendaCatalogTitleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textStringAgendaCatalogItemTitle;

  /**
   * BR.item and BR.itemParent, which setVariable in the subclass dispatches on, correspond to
   * these bindable fields.
   */
  @Bindable
  protected AgendaCatalogTitleItem mItem;

  @Bindable
  protected BaseNavigationActor mItemParent;

  /**
   * _localFieldCount is the number of observable slots the subclass may register.
   */
  protected PartialAgendaCatalogTitleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textStringAgendaCatalogItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textStringAgendaCatalogItemTitle = textStringAgendaCatalogItemTitle;
  }

  public abstract void setItem(@Nullable AgendaCatalogTitleItem item);

  @Nullable
  public AgendaCatalogTitleItem getItem() {
    return mItem;
  }

  public abstract void setItemParent(@Nullable BaseNavigationActor itemParent);

  @Nullable
  public BaseNavigationActor getItemParent() {
    return mItemParent;
  }

  @NonNull
  public static PartialAgendaCatalogTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialAgendaCatalogTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PartialAgendaCatalogTitleItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.partial_agenda_catalog_title_item, root, attachToRoot, component);
  }

  @NonNull
  public static PartialAgendaCatalogTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialAgendaCatalogTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return (PartialAgendaCatalogTitleItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.partial_agenda_catalog_title_item, null, false, component);
  }

  public static PartialAgendaCatalogTitleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialAgendaCatalogTitleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the partial_agenda_catalog_title_item layout for this cast to
    // succeed.
    return (PartialAgendaCatalogTitleItemBinding)bind(component, view, R.layout.partial_agenda_catalog_title_item);
  }
}
