/*
 * Declares the typed binding for the partial_event_speakers_layout_simple_item layout: the six
 * views that generated code finds, plus ten bindable variables covering the item, the navigation
 * actor, sizes, resources and whether the speaker's work is shown. Subclasses supply the setters,
 * which write the protected fields and schedule a rebind; the getters here only read those fields
 * back. The static inflate and bind methods create or attach an instance through the data binding
 * runtime, using the default binding component unless one is passed in.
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
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class PartialEventSpeakersLayoutSimpleItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageUserProfileIcon;

  @NonNull
  public final ImageView imageUserProfileStatusIcon;

  @NonNull
  public final RelativeLayout relativeUserProfileIcon;

  @NonNull
  public final RelativeLayout relativeUserProfileStatusIconLayout;

  @NonNull
  public final TextView userProfileNames;

  @NonNull
  public final TextView userProfileWorks;

  /**
   * Written by the subclass setters and read by its binding pass; they are protected so that the
   * subclass can set them directly.
   */
  @Bindable
  protected UserProfileItem mItem;

  @Bindable
  protected BaseNavigationActor mNavigationActor;

  @Bindable
  protected float mIconSize;

  @Bindable
  protected float mIconTextSize;

  @Bindable
  protected boolean mShowSpeakerWork;

  @Bindable
  protected float mUserStatusContainerSize;

  @Bindable
  protected float mUserStatusIconSize;

  @Bindable
  protected int mUserStatusContainerBackgroundRes;

  @Bindable
  protected float mUserStatusContainerBackgroundStrokeWidth;

  @Bindable
  protected int mUserStatusIconRes;

  /**
   * The views arrive already resolved from the inflated layout; _localFieldCount tells the base
   * class how many observable variables the subclass will register.
   */
  protected PartialEventSpeakersLayoutSimpleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView imageUserProfileIcon, ImageView imageUserProfileStatusIcon,
      RelativeLayout relativeUserProfileIcon, RelativeLayout relativeUserProfileStatusIconLayout,
      TextView userProfileNames, TextView userProfileWorks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageUserProfileIcon = imageUserProfileIcon;
    this.imageUserProfileStatusIcon = imageUserProfileStatusIcon;
    this.relativeUserProfileIcon = relativeUserProfileIcon;
    this.relativeUserProfileStatusIconLayout = relativeUserProfileStatusIconLayout;
    this.userProfileNames = userProfileNames;
    this.userProfileWorks = userProfileWorks;
  }

  /**
   * Implementations are expected to store the value and request a rebind, so the views change on
   * the next binding pass, not at once.
   */
  public abstract void setItem(@Nullable UserProfileItem item);

  /**
   * Each getter returns the last value set, or the Java default (null, 0, false) before any setter
   * call; it does not touch the views.
   */
  @Nullable
  public UserProfileItem getItem() {
    return mItem;
  }

  public abstract void setNavigationActor(@Nullable BaseNavigationActor navigationActor);

  @Nullable
  public BaseNavigationActor getNavigationActor() {
    return mNavigationActor;
  }

  public abstract void setIconSize(float iconSize);

  public float getIconSize() {
    return mIconSize;
  }

  public abstract void setIconTextSize(float iconTextSize);

  public float getIconTextSize() {
    return mIconTextSize;
  }

  public abstract void setShowSpeakerWork(boolean showSpeakerWork);

  public boolean getShowSpeakerWork() {
    return mShowSpeakerWork;
  }

  public abstract void setUserStatusContainerSize(float userStatusContainerSize);

  public float getUserStatusContainerSize() {
    return mUserStatusContainerSize;
  }

  public abstract void setUserStatusIconSize(float userStatusIconSize);

  public float getUserStatusIconSize() {
    return mUserStatusIconSize;
  }

  public abstract void setUserStatusContainerBackgroundRes(int userStatusContainerBackgroundRes);

  public int getUserStatusContainerBackgroundRes() {
    return mUserStatusContainerBackgroundRes;
  }

  public abstract void setUserStatusContainerBackgroundStrokeWidth(
      float userStatusContainerBackgroundStrokeWidth);

  public float getUserStatusContainerBackgroundStrokeWidth() {
    return mUserStatusContainerBackgroundStrokeWidth;
  }

  public abstract void setUserStatusIconRes(int userStatusIconRes);

  public int getUserStatusIconRes() {
    return mUserStatusIconRes;
  }

  @NonNull
  public static PartialEventSpeakersLayoutSimpleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil has set as default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialEventSpeakersLayoutSimpleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root is only used for layout parameters and the caller must add the
    // returned root view to a parent.
    return ViewDataBinding.<PartialEventSpeakersLayoutSimpleItemBinding>inflateInternal(inflater, R.layout.partial_event_speakers_layout_simple_item, root, attachToRoot, component);
  }

  @NonNull
  public static PartialEventSpeakersLayoutSimpleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialEventSpeakersLayoutSimpleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PartialEventSpeakersLayoutSimpleItemBinding>inflateInternal(inflater, R.layout.partial_event_speakers_layout_simple_item, null, false, component);
  }

  public static PartialEventSpeakersLayoutSimpleItemBinding bind(@NonNull View view) {
    // view should be the root of this layout, since the result is cast to this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialEventSpeakersLayoutSimpleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the runtime builds the binding class for this layout, not one for
    // another layout.
    return (PartialEventSpeakersLayoutSimpleItemBinding)bind(component, view, R.layout.partial_event_speakers_layout_simple_item);
  }
}
