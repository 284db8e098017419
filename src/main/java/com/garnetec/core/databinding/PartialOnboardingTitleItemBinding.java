/*
 * Declares the abstract binding for an onboarding title row. It holds the bound title list item
 * and offers static inflate and bind factories for the partial_onboarding_title_item layout. The
 * concrete subclass supplies setItem and the view updates. Factories without a component argument
 * fall back to DataBindingUtil's default component.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;
import com.garnetec.core.mvna.actorviews.adapters.dto.OnboardingTitleListItem;

public abstract class PartialOnboardingTitleItemBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected OnboardingTitleListItem mItem;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass registers; the
   * implementation passes 1, for the item.
   */
  protected PartialOnboardingTitleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the item and schedule a rebind; getItem only returns the stored field.
   */
  public abstract void setItem(@Nullable OnboardingTitleListItem Item);

  @Nullable
  public OnboardingTitleListItem getItem() {
    return mItem;
  }

  @NonNull
  public static PartialOnboardingTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PartialOnboardingTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates partial_onboarding_title_item and returns the binding created for
    // it; root supplies the context and is attached to only when attachToRoot is true.
    return (PartialOnboardingTitleItemBinding)ViewDataBinding.<PartialOnboardingTitleItemBinding>inflateInternal(inflater, R.layout.partial_onboarding_title_item, root, attachToRoot, component);
  }

  @NonNull
  public static PartialOnboardingTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PartialOnboardingTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view to a
    // container.
    return (PartialOnboardingTitleItemBinding)ViewDataBinding.<PartialOnboardingTitleItemBinding>inflateInternal(inflater, R.layout.partial_onboarding_title_item, null, false, component);
  }

  @NonNull
  public static PartialOnboardingTitleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PartialOnboardingTitleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from partial_onboarding_title_item instead of inflating a new
    // one.
    return (PartialOnboardingTitleItemBinding)bind(component, view, R.layout.partial_onboarding_title_item);
  }
}
