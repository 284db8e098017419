/*
 * Declares the typed view holder for the event item tile layout: it keeps the five identified
 * views and stores two bindable variables, an event entry and the widget that owns it. It also
 * offers static factories that either inflate the layout or attach to a view already inflated from
 * it. The getters here only return the stored fields, while a concrete subclass implements the
 * setters that store a value and schedule a rebind. Callers get an instance from inflate or bind,
 * then call setItem and setItemParent before the views show data.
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
import com.garnetec.core.controls.EventSpeakersLayoutView;
import com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.FirstLevelEventsWidgetItem;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class PartialGeneralCatalogTilesSecondLevelEventsWidgetItemBinding extends ViewDataBinding {

  public final RelativeLayout relativeWidgetView;
  public final SimpleDraweeView simpledraweeEventLogo;
  public final EventSpeakersLayoutView speakersLayout;
  public final TextView textEventTimeAndArea;
  public final TextView textEventTitle;
  /**
   * Event entry whose logo, title, time and speakers fill the views; when it is null, every
   * item-derived value falls back to false, zero or null.
   */
  @Bindable
  protected FirstLevelEventsWidgetItem.EventsWidgetItem mItem;
  /**
   * Owning widget; it receives taps on the tile and supplies the navigation actor handed to the
   * speakers view.
   */
  @Bindable
  protected FirstLevelEventsWidgetItem mItemParent;

  /**
   * The views arrive already resolved from the inflated tree, so this constructor only stores them
   * and performs no lookup.
   */
  protected PartialGeneralCatalogTilesSecondLevelEventsWidgetItemBinding(Object _bindingComponent,
      View _root, int _localFieldCount, RelativeLayout relativeWidgetView,
      SimpleDraweeView simpledraweeEventLogo, EventSpeakersLayoutView speakersLayout,
      TextView textEventTimeAndArea, TextView textEventTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeWidgetView = relativeWidgetView;
    this.simpledraweeEventLogo = simpledraweeEventLogo;
    this.speakersLayout = speakersLayout;
    this.textEventTimeAndArea = textEventTimeAndArea;
    this.textEventTitle = textEventTitle;
  }

  public FirstLevelEventsWidgetItem.EventsWidgetItem getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable FirstLevelEventsWidgetItem.EventsWidgetItem item);

  public FirstLevelEventsWidgetItem getItemParent() {
    return mItemParent;
  }

  public abstract void setItemParent(@Nullable FirstLevelEventsWidgetItem itemParent);

  /**
   * Delegates with the default component currently set through DataBindingUtil.
   */
  @NonNull
  public static PartialGeneralCatalogTilesSecondLevelEventsWidgetItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates the layout resource and casts the result; with attachToRoot true the new root view is
   * added to the given parent.
   */
  @NonNull
  @Deprecated
  public static PartialGeneralCatalogTilesSecondLevelEventsWidgetItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (PartialGeneralCatalogTilesSecondLevelEventsWidgetItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.partial_general_catalog_tiles_second_level_events_widget_item, root, attachToRoot, component);
  }
  /**
   * Inflates without a parent, so a container's layout params are not applied and the view is not
   * attached anywhere.
   */
  @NonNull
  public static PartialGeneralCatalogTilesSecondLevelEventsWidgetItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PartialGeneralCatalogTilesSecondLevelEventsWidgetItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (PartialGeneralCatalogTilesSecondLevelEventsWidgetItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.partial_general_catalog_tiles_second_level_events_widget_item, null, false, component);
  }
  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  @NonNull
  public static PartialGeneralCatalogTilesSecondLevelEventsWidgetItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PartialGeneralCatalogTilesSecondLevelEventsWidgetItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PartialGeneralCatalogTilesSecondLevelEventsWidgetItemBinding)bind(component, view, R.layout.partial_general_catalog_tiles_second_level_events_widget_item);
  }
}
