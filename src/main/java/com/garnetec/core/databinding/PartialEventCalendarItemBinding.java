/*
 * Declares the views of the calendar event card layout and the two bindable values that feed them,
 * and gives the static ways to get a binding for that layout. The concrete subclass passes the
 * views into the constructor, implements both setters and turns the values into view state.
 * inflate builds a fresh view tree from R.layout.partial_event_calendar_item. bind attaches to a
 * tree that already exists. The getters only return what the subclass's setters stored, so until a
 * setter runs both are null.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.garnetec.core.R;
import com.garnetec.core.controls.EventSpeakersLayoutView;
import com.garnetec.core.dal.dto.EventCatalogItem;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

/**
 * Base for an event card of the calendar list. It holds the card's views and the two bindable
 * values (the event and the actor that shows it) that the concrete binding turns into view state.
 */
public abstract class PartialEventCalendarItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageCommentsIcon;

  @NonNull
  public final ImageView imageLikeIcon;

  @NonNull
  public final RelativeLayout relativeCommentsIcon;

  @NonNull
  public final RelativeLayout relativeLikeIcon;

  @NonNull
  public final SimpleDraweeView simpledraweeEventLogo;

  @NonNull
  public final EventSpeakersLayoutView speakersLayout;

  @NonNull
  public final TextView textEventTimeAndArea;

  @NonNull
  public final TextView textEventTitle;

  @NonNull
  public final TextView textLikeCount;

  @NonNull
  public final View viewDivider;

  /**
   * The event shown by the card; it is written only by the subclass's setItem and read back by
   * getItem.
   */
  @Bindable
  protected EventCatalogItem mItem;

  /**
   * The navigation actor the card belongs to.
   */
  @Bindable
  protected BaseNavigationActor mItemParent;

  /**
   * _localFieldCount is how many observable fields the concrete binding watches.
   */
  protected PartialEventCalendarItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageCommentsIcon, ImageView imageLikeIcon,
      RelativeLayout relativeCommentsIcon, RelativeLayout relativeLikeIcon,
      SimpleDraweeView simpledraweeEventLogo, EventSpeakersLayoutView speakersLayout,
      TextView textEventTimeAndArea, TextView textEventTitle, TextView textLikeCount,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCommentsIcon = imageCommentsIcon;
    this.imageLikeIcon = imageLikeIcon;
    this.relativeCommentsIcon = relativeCommentsIcon;
    this.relativeLikeIcon = relativeLikeIcon;
    this.simpledraweeEventLogo = simpledraweeEventLogo;
    this.speakersLayout = speakersLayout;
    this.textEventTimeAndArea = textEventTimeAndArea;
    this.textEventTitle = textEventTitle;
    this.textLikeCount = textLikeCount;
    this.viewDivider = viewDivider;
  }

  /**
   * The subclass stores the value in mItem and schedules a rebind; null is allowed and leaves the
   * card without event data.
   */
  public abstract void setItem(@Nullable EventCatalogItem item);

  @Nullable
  public EventCatalogItem getItem() {
    return mItem;
  }

  /**
   * Like setItem, but for the actor the card reports to; null is allowed.
   */
  public abstract void setItemParent(@Nullable BaseNavigationActor itemParent);

  @Nullable
  public BaseNavigationActor getItemParent() {
    return mItemParent;
  }

  /**
   * With attachToRoot false, root only supplies the layout parameters and the caller adds the card
   * to a parent itself.
   */
  @NonNull
  public static PartialEventCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialEventCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the card layout and returns the binding that the data binding
    // library maps to it, cast to this base type.
    return ViewDataBinding.<PartialEventCalendarItemBinding>inflateInternal(inflater, R.layout.partial_event_calendar_item, root, attachToRoot, component);
  }

  @NonNull
  public static PartialEventCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view has no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialEventCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PartialEventCalendarItemBinding>inflateInternal(inflater, R.layout.partial_event_calendar_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated partial_event_calendar_item layout; any other view
   * fails inside the library's bind.
   */
  public static PartialEventCalendarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialEventCalendarItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects a subclass of this binding.
    return (PartialEventCalendarItemBinding)bind(component, view, R.layout.partial_event_calendar_item);
  }
}
