/*
 * Declares the typed view holder for the events widget placeholder layout, keeping references to
 * its button and hint text views. It stores a placeholder entry and that entry's owning widget as
 * bindable variables. Static factories either inflate the layout or attach to a view already
 * inflated from it. The getters only return the stored fields, and setting values and scheduling a
 * rebind are left to a concrete subclass.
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
import com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.FirstLevelEventsWidgetItem;

public abstract class PartialGeneralCatalogTilesSecondLevelEventsWidgetPlaceholderBinding extends ViewDataBinding {

  public final TextView textButton;
  public final TextView textHint;
  /**
   * Placeholder entry, assigned through setItem; the subclass decides which views read from it.
   */
  @Bindable
  protected FirstLevelEventsWidgetItem.EventsWidgetPlaceholder mItem;
  /**
   * Owning widget, of the same type used as the parent of the event item tiles.
   */
  @Bindable
  protected FirstLevelEventsWidgetItem mItemParent;

  /**
   * The views arrive already resolved from the inflated tree, so this constructor only stores them
   * and performs no lookup.
   */
  protected PartialGeneralCatalogTilesSecondLevelEventsWidgetPlaceholderBinding(
      Object _bindingComponent, View _root, int _localFieldCount, TextView textButton,
      TextView textHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textButton = textButton;
    this.textHint = textHint;
  }

  public FirstLevelEventsWidgetItem.EventsWidgetPlaceholder getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable FirstLevelEventsWidgetItem.EventsWidgetPlaceholder item);

  public FirstLevelEventsWidgetItem getItemParent() {
    return mItemParent;
  }

  public abstract void setItemParent(@Nullable FirstLevelEventsWidgetItem itemParent);

  /**
   * Delegates with the default component currently set through DataBindingUtil.
   */
  @NonNull
  public static PartialGeneralCatalogTilesSecondLevelEventsWidgetPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates the placeholder layout and casts the result; with attachToRoot true the new view is
   * added to root.
   */
  @NonNull
  @Deprecated
  public static PartialGeneralCatalogTilesSecondLevelEventsWidgetPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (PartialGeneralCatalogTilesSecondLevelEventsWidgetPlaceholderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.partial_general_catalog_tiles_second_level_events_widget_placeholder, root, attachToRoot, component);
  }
  @NonNull
  public static PartialGeneralCatalogTilesSecondLevelEventsWidgetPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates without a parent, so a container's layout params are not applied and nothing is
   * attached.
   */
  @NonNull
  @Deprecated
  public static PartialGeneralCatalogTilesSecondLevelEventsWidgetPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (PartialGeneralCatalogTilesSecondLevelEventsWidgetPlaceholderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.partial_general_catalog_tiles_second_level_events_widget_placeholder, null, false, component);
  }
  @NonNull
  public static PartialGeneralCatalogTilesSecondLevelEventsWidgetPlaceholderBinding bind(
      @NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Wraps a view that was already inflated from the placeholder layout.
   */
  @NonNull
  @Deprecated
  public static PartialGeneralCatalogTilesSecondLevelEventsWidgetPlaceholderBinding bind(
      @NonNull View view, @Nullable Object component) {
    return (PartialGeneralCatalogTilesSecondLevelEventsWidgetPlaceholderBinding)bind(component, view, R.layout.partial_general_catalog_tiles_second_level_events_widget_placeholder);
  }
}
