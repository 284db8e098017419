/*
 * Declares the abstract binding for an onboarding trainee row. It exposes the row's user name
 * text, selected indicator and profile image views, plus two bindable variables: a trainee list
 * item from OnboardingTraineeListAdapter and the task list actor view. Concrete subclasses
 * implement the two setters and the view updates. The static inflate and bind factories create or
 * attach a binding for partial_onboarding_traine_item, using DataBindingUtil's default component
 * when none is given.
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
import com.garnetec.core.mvna.actorviews.OnboardingTaskListActorView;
import com.garnetec.core.mvna.actorviews.adapters.OnboardingTraineeListAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class PartialOnboardingTraineItemBinding extends ViewDataBinding {
  // views
  @Nullable
  public final SimpleDraweeView imageUserProfileIcon;
  @NonNull
  public final TextView textUserName;
  @NonNull
  public final View viewSelectedIndicator;
  // variables
  @Bindable
  protected OnboardingTraineeListAdapter.TraineeListItem mItem;
  @Bindable
  protected OnboardingTaskListActorView mActorView;

  protected PartialOnboardingTraineItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView imageUserProfileIcon, TextView textUserName,
      View viewSelectedIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageUserProfileIcon = imageUserProfileIcon;
    this.textUserName = textUserName;
    this.viewSelectedIndicator = viewSelectedIndicator;
  }

  /**
   * The setters are abstract so the subclass can record dirty bits and request a rebind along with
   * storing the field; the getters only return the stored values.
   */
  public abstract void setItem(@Nullable OnboardingTraineeListAdapter.TraineeListItem Item);

  @Nullable
  public OnboardingTraineeListAdapter.TraineeListItem getItem() {
    return mItem;
  }

  public abstract void setActorView(@Nullable OnboardingTaskListActorView ActorView);

  @Nullable
  public OnboardingTaskListActorView getActorView() {
    return mActorView;
  }

  @NonNull
  public static PartialOnboardingTraineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PartialOnboardingTraineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates partial_onboarding_traine_item using root for context, attaching to it only when
    // attachToRoot is true.
    return (PartialOnboardingTraineItemBinding)ViewDataBinding.<PartialOnboardingTraineItemBinding>inflateInternal(inflater, R.layout.partial_onboarding_traine_item, root, attachToRoot, component);
  }

  @NonNull
  public static PartialOnboardingTraineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PartialOnboardingTraineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, for callers that add the row view themselves.
    return (PartialOnboardingTraineItemBinding)ViewDataBinding.<PartialOnboardingTraineItemBinding>inflateInternal(inflater, R.layout.partial_onboarding_traine_item, null, false, component);
  }

  @NonNull
  public static PartialOnboardingTraineItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PartialOnboardingTraineItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from partial_onboarding_traine_item rather than creating a new
    // one.
    return (PartialOnboardingTraineItemBinding)bind(component, view, R.layout.partial_onboarding_traine_item);
  }
}
