/*
 * Defines the typed handle for the trainee row in the onboarding apprentice list. It holds six
 * non-null view references, a user profile item and the list actor that owns the row, plus static
 * factories that inflate or bind the layout. Callers obtain an instance from inflate or bind, then
 * supply data through setItem and setItemParent. Those setters are abstract here, and the getters
 * return the fields they fill.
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
import com.garnetec.core.mvna.navigationactors.OnboardingApprenticesListActor;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class PartialOnboardingListTraineeItemBinding extends ViewDataBinding {
  /**
   * A SimpleDraweeView rather than a plain ImageView, so the profile picture is shown through that
   * widget.
   */
  @NonNull
  public final SimpleDraweeView imageUserProfileIcon;

  @NonNull
  public final ImageView imageUserProfileStatusIcon;

  @NonNull
  public final RelativeLayout relativeUserProfileIcon;

  /**
   * Container of the status icon; its placement against the profile icon is set in the layout, not
   * here.
   */
  @NonNull
  public final RelativeLayout relativeUserProfileStatusIconLayout;

  @NonNull
  public final TextView userProfileNames;

  @NonNull
  public final TextView userProfileWorks;

  /**
   * Last item handed to setItem; getItem returns it as is and reads null until one is set.
   */
  @Bindable
  protected UserProfileItem mItem;

  /**
   * The list actor owning this row, held under the variable name itemParent.
   */
  @Bindable
  protected OnboardingApprenticesListActor mItemParent;

  /**
   * _localFieldCount tells the base class how many observable variables the subclass watches. The
   * views are stored in declaration order.
   */
  protected PartialOnboardingListTraineeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView imageUserProfileIcon,
      ImageView imageUserProfileStatusIcon, RelativeLayout relativeUserProfileIcon,
      RelativeLayout relativeUserProfileStatusIconLayout, TextView userProfileNames,
      TextView userProfileWorks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageUserProfileIcon = imageUserProfileIcon;
    this.imageUserProfileStatusIcon = imageUserProfileStatusIcon;
    this.relativeUserProfileIcon = relativeUserProfileIcon;
    this.relativeUserProfileStatusIconLayout = relativeUserProfileStatusIconLayout;
    this.userProfileNames = userProfileNames;
    this.userProfileWorks = userProfileWorks;
  }

  /**
   * Abstract so the concrete binding decides how the item reaches the views.
   */
  public abstract void setItem(@Nullable UserProfileItem varArg);

  @Nullable
  public UserProfileItem getItem() {
    return mItem;
  }

  public abstract void setItemParent(@Nullable OnboardingApprenticesListActor varArg);

  @Nullable
  public OnboardingApprenticesListActor getItemParent() {
    return mItemParent;
  }

  /**
   * Uses the default binding component. With attachToParent true the root joins parent; otherwise
   * parent only provides layout parameters.
   */
  @NonNull
  public static PartialOnboardingListTraineeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every factory here passes partial_onboarding_list_trainee_item, so the cast relies on that
   * layout mapping to this type.
   */
  @Deprecated
  @NonNull
  public static PartialOnboardingListTraineeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (PartialOnboardingListTraineeItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.partial_onboarding_list_trainee_item, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root has no container layout parameters until it is added to
   * one.
   */
  @NonNull
  public static PartialOnboardingListTraineeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartialOnboardingListTraineeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PartialOnboardingListTraineeItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.partial_onboarding_list_trainee_item, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of creating one, using the default component.
   */
  @NonNull
  public static PartialOnboardingListTraineeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked Nullable, unlike the other factories, so its result must be checked before use.
   */
  @Deprecated
  @Nullable
  public static PartialOnboardingListTraineeItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PartialOnboardingListTraineeItemBinding)ViewDataBinding.bind(component, view, R.layout.partial_onboarding_list_trainee_item);
  }
}
