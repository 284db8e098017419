/*
 * Declares the binding type for the fragment_tab_actor layout. It holds the layout's TextView and
 * the TabActor variable, and leaves the setter to a concrete subclass that refreshes the view. The
 * static factories inflate or bind through ViewDataBinding with R.layout.fragment_tab_actor and
 * cast the result to this type.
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
import com.garnetec.core.mvna.navigationactors.TabActor;

public abstract class FragmentTabActorBinding extends ViewDataBinding {
  @NonNull
  public final TextView actorHash;

  /**
   * Last actor stored by the subclass setter; getNavigationActor returns it and may return null.
   */
  @Bindable
  protected TabActor mNavigationActor;

  protected FragmentTabActorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actorHash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actorHash = actorHash;
  }

  public abstract void setNavigationActor(@Nullable TabActor navigationActor);

  @Nullable
  public TabActor getNavigationActor() {
    return mNavigationActor;
  }

  /**
   * Overloads without a component use DataBindingUtil's default component, while the deprecated
   * ones take it explicitly and do the work.
   */
  @NonNull
  public static FragmentTabActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentTabActorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_actor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabActorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return (FragmentTabActorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_actor, null, false, component);
  }

  @NonNull
  public static FragmentTabActorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabActorBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout instead of inflating a new one.
    return (FragmentTabActorBinding)bind(component, view, R.layout.fragment_tab_actor);
  }
}
