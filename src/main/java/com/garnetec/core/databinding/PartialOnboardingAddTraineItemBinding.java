/*
 * Declares the bindable surface of the add-trainee row: two views fixed at construction, an
 * AddTraineeButton item and an OnboardingTaskListActorView, with abstract setters that the
 * concrete binding implements. Every static inflate and bind overload reaches the same layout
 * resource. The overloads without a component parameter supply DataBindingUtil's default
 * component.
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
import com.garnetec.core.mvna.actorviews.OnboardingTaskListActorView;
import com.garnetec.core.mvna.actorviews.adapters.OnboardingTraineeListAdapter;

public abstract class PartialOnboardingAddTraineItemBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView imageAddTrainee;
  @NonNull
  public final TextView textAddTrainee;
  // variables
  @Bindable
  protected OnboardingTraineeListAdapter.AddTraineeButton mItem;
  @Bindable
  protected OnboardingTaskListActorView mActorView;

  /**
   * _localFieldCount is the number of observable slots the subclass uses;
   * PartialOnboardingAddTraineItemBindingImpl passes 1.
   */
  protected PartialOnboardingAddTraineItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageAddTrainee, TextView textAddTrainee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAddTrainee = imageAddTrainee;
    this.textAddTrainee = textAddTrainee;
  }

  @Nullable
  public OnboardingTraineeListAdapter.AddTraineeButton getItem() {
    return mItem;
  }

  @Nullable
  public OnboardingTaskListActorView getActorView() {
    return mActorView;
  }

  public abstract void setItem(@Nullable OnboardingTraineeListAdapter.AddTraineeButton Item);

  public abstract void setActorView(@Nullable OnboardingTaskListActorView ActorView);

  @NonNull
  public static PartialOnboardingAddTraineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both inflate paths build the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartialOnboardingAddTraineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the views from the layout resource and attaches them to root only
    // when attachToRoot is true.
    return ViewDataBinding.<PartialOnboardingAddTraineItemBinding>inflateInternal(inflater, R.layout.partial_onboarding_add_traine_item, root, attachToRoot, component);
  }

  @NonNull
  public static PartialOnboardingAddTraineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartialOnboardingAddTraineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<PartialOnboardingAddTraineItemBinding>inflateInternal(inflater, R.layout.partial_onboarding_add_traine_item, null, false, component);
  }

  public static PartialOnboardingAddTraineItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialOnboardingAddTraineItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return (PartialOnboardingAddTraineItemBinding)bind(component, view, R.layout.partial_onboarding_add_traine_item);
  }
}
