/*
 * Declares the binding for one agenda catalog row: typed public references to ten of its views,
 * five @Bindable inputs and static factories that inflate or bind partial_agenda_catalog_item. The
 * inputs are an AgendaCatalogItem, its BaseNavigationActor parent, two Boolean values and an
 * Integer. Each getter returns the protected field as stored, and the abstract setters leave
 * storing and rebinding to a concrete subclass. Every factory without a component argument uses
 * DataBindingUtil's default component.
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
import com.garnetec.core.controls.EventSpeakersLayoutView;
import com.garnetec.core.mvna.actorviews.adapters.dto.AgendaCatalogItem;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

public abstract class PartialAgendaCatalogItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageAddToFavorites;

  @NonNull
  public final RelativeLayout layoutAddToFavorites;

  @NonNull
  public final RelativeLayout relativeItemBlock;

  @NonNull
  public final EventSpeakersLayoutView speakersLayout;

  @NonNull
  public final TextView textBeginAt;

  @NonNull
  public final TextView textEndAt;

  @NonNull
  public final TextView textEventCatalogItemArea;

  @NonNull
  public final TextView textLive;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewTagIndicator;

  @Bindable
  protected AgendaCatalogItem mItem;

  @Bindable
  protected BaseNavigationActor mItemParent;

  /**
   * Being boxed, these Boolean and Integer values have a null state besides their normal values,
   * and unboxing a null without a check throws a NullPointerException.
   */
  @Bindable
  protected Boolean mShowEventSpeakers;

  @Bindable
  protected Boolean mShowTags;

  @Bindable
  protected Integer mBeginAtColor;

  /**
   * The view arguments are stored in the given order, and the order must match the public fields;
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass uses.
   */
  protected PartialAgendaCatalogItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageAddToFavorites, RelativeLayout layoutAddToFavorites,
      RelativeLayout relativeItemBlock, EventSpeakersLayoutView speakersLayout,
      TextView textBeginAt, TextView textEndAt, TextView textEventCatalogItemArea,
      TextView textLive, TextView textTitle, View viewTagIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAddToFavorites = imageAddToFavorites;
    this.layoutAddToFavorites = layoutAddToFavorites;
    this.relativeItemBlock = relativeItemBlock;
    this.speakersLayout = speakersLayout;
    this.textBeginAt = textBeginAt;
    this.textEndAt = textEndAt;
    this.textEventCatalogItemArea = textEventCatalogItemArea;
    this.textLive = textLive;
    this.textTitle = textTitle;
    this.viewTagIndicator = viewTagIndicator;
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

  public abstract void setShowEventSpeakers(@Nullable Boolean showEventSpeakers);

  @Nullable
  public Boolean getShowEventSpeakers() {
    return mShowEventSpeakers;
  }

  public abstract void setShowTags(@Nullable Boolean showTags);

  @Nullable
  public Boolean getShowTags() {
    return mShowTags;
  }

  public abstract void setBeginAtColor(@Nullable Integer beginAtColor);

  @Nullable
  public Integer getBeginAtColor() {
    return mBeginAtColor;
  }

  @NonNull
  public static PartialAgendaCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialAgendaCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // params and the caller adds the view itself.
    return ViewDataBinding.<PartialAgendaCatalogItemBinding>inflateInternal(inflater, R.layout.partial_agenda_catalog_item, root, attachToRoot, component);
  }

  @NonNull
  public static PartialAgendaCatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialAgendaCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row's root layout params are not resolved against any container.
    return ViewDataBinding.<PartialAgendaCatalogItemBinding>inflateInternal(inflater, R.layout.partial_agenda_catalog_item, null, false, component);
  }

  public static PartialAgendaCatalogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialAgendaCatalogItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from partial_agenda_catalog_item.
    return (PartialAgendaCatalogItemBinding)bind(component, view, R.layout.partial_agenda_catalog_item);
  }
}
