/*
 * Defines the typed handle for the onboarding block row layout. It holds seven non-null view
 * references, two bindable variables (the row's block item and the actor view that handles it),
 * and static factories that inflate or bind the layout. Callers get an instance from inflate or
 * bind, then supply data through setItem and setActorView. Those setters are abstract here, and
 * the getters only read back the protected fields they fill.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;
import com.garnetec.core.mvna.actorviews.OnboardingTaskListActorView;
import com.garnetec.core.mvna.actorviews.adapters.dto.OnboardingBlockListItem;

public abstract class PartialOnboardingBlockItemBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor from views the subclass has already
   * located in the layout. Being final, they stay fixed for the life of the binding.
   */
  @NonNull
  public final ImageView imageBlockExpand;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBlock;

  @NonNull
  public final TextView textCompletedTaskCount;

  @NonNull
  public final TextView textTaskSubtitle;

  @NonNull
  public final TextView textTaskTitle;

  @NonNull
  public final TextView textTotalTaskCount;

  /**
   * Last value handed to setItem. getItem returns it unchanged, so it reads null until an item is
   * set.
   */
  @Bindable
  protected OnboardingBlockListItem mItem;

  /**
   * Actor view handed to setActorView; the click handler in the Impl reads this field at click
   * time.
   */
  @Bindable
  protected OnboardingTaskListActorView mActorView;

  /**
   * _localFieldCount tells the base class how many observable variables the subclass watches. The
   * view arguments are stored in the order they are declared.
   */
  protected PartialOnboardingBlockItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBlockExpand, ProgressBar progressBar, RelativeLayout progressBlock,
      TextView textCompletedTaskCount, TextView textTaskSubtitle, TextView textTaskTitle,
      TextView textTotalTaskCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBlockExpand = imageBlockExpand;
    this.progressBar = progressBar;
    this.progressBlock = progressBlock;
    this.textCompletedTaskCount = textCompletedTaskCount;
    this.textTaskSubtitle = textTaskSubtitle;
    this.textTaskTitle = textTaskTitle;
    this.textTotalTaskCount = textTotalTaskCount;
  }

  /**
   * Left abstract so the concrete binding can register the item for change notifications and mark
   * the dependent views stale.
   */
  public abstract void setItem(@Nullable OnboardingBlockListItem varArg);

  @Nullable
  public OnboardingBlockListItem getItem() {
    return mItem;
  }

  public abstract void setActorView(@Nullable OnboardingTaskListActorView varArg);

  @Nullable
  public OnboardingTaskListActorView getActorView() {
    return mActorView;
  }

  /**
   * Uses the default binding component. With attachToParent true the root is added to parent;
   * otherwise parent only supplies layout parameters.
   */
  @NonNull
  public static PartialOnboardingBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartialOnboardingBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (PartialOnboardingBlockItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.partial_onboarding_block_item, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static PartialOnboardingBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartialOnboardingBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PartialOnboardingBlockItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.partial_onboarding_block_item, null, false, component);
  }

  /**
   * Reuses an already inflated view instead of creating one. The view is expected to be the root
   * of partial_onboarding_block_item.
   */
  @NonNull
  public static PartialOnboardingBlockItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike the other factories this overload is marked Nullable, so its result must be checked
   * before use.
   */
  @Deprecated
  @Nullable
  public static PartialOnboardingBlockItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PartialOnboardingBlockItemBinding)ViewDataBinding.bind(component, view, R.layout.partial_onboarding_block_item);
  }
}
