/*
 * Declares the bindable surface of the apprentices-list add button: two views fixed at
 * construction, an AddApprenticeButton item and an OnboardingApprenticesListActor parent, with
 * abstract setters that the concrete binding implements. Every static inflate and bind overload
 * targets the same layout resource. The overloads without a component parameter supply
 * DataBindingUtil's default component.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;
import com.garnetec.core.mvna.actorviews.OnboardingApprenticesListActorView;
import com.garnetec.core.mvna.navigationactors.OnboardingApprenticesListActor;

public abstract class PartialOnboardingApprenticesListAddButtonBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView imageAddTrainee;
  @NonNull
  public final TextView textAddTrainee;
  // variables
  @Bindable
  protected OnboardingApprenticesListActorView.AddApprenticeButton mItem;
  @Bindable
  protected OnboardingApprenticesListActor mItemParent;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the concrete class
   * passes 1, used for the parent.
   */
  protected PartialOnboardingApprenticesListAddButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageAddTrainee, TextView textAddTrainee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAddTrainee = imageAddTrainee;
    this.textAddTrainee = textAddTrainee;
  }

  @Nullable
  public OnboardingApprenticesListActorView.AddApprenticeButton getItem() {
    return mItem;
  }

  @Nullable
  public OnboardingApprenticesListActor getItemParent() {
    return mItemParent;
  }

  public abstract void setItem(@Nullable OnboardingApprenticesListActorView.AddApprenticeButton Item);

  public abstract void setItemParent(@Nullable OnboardingApprenticesListActor ItemParent);

  @NonNull
  public static PartialOnboardingApprenticesListAddButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both paths build the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartialOnboardingApprenticesListAddButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal builds the layout and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<PartialOnboardingApprenticesListAddButtonBinding>inflateInternal(inflater, R.layout.partial_onboarding_apprentices_list_add_button, root, attachToRoot, component);
  }

  @NonNull
  public static PartialOnboardingApprenticesListAddButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartialOnboardingApprenticesListAddButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller adds the returned view.
    return ViewDataBinding.<PartialOnboardingApprenticesListAddButtonBinding>inflateInternal(inflater, R.layout.partial_onboarding_apprentices_list_add_button, null, false, component);
  }

  public static PartialOnboardingApprenticesListAddButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialOnboardingApprenticesListAddButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view of this layout instead of inflating a new one.
    return (PartialOnboardingApprenticesListAddButtonBinding)bind(component, view, R.layout.partial_onboarding_apprentices_list_add_button);
  }
}
