/*
 * Declares the binding type for the fragment_test_actor layout. It holds a TextView, back and next
 * Buttons, and the TestNavigationActor variable whose setter a concrete subclass supplies. Static
 * factories inflate or bind through ViewDataBinding with R.layout.fragment_test_actor and cast the
 * result to this type.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;
import com.garnetec.core.mvna.navigationactors.TestNavigationActor;

public abstract class FragmentTestActorBinding extends ViewDataBinding {
  @NonNull
  public final TextView actorHash;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final Button buttonNext;

  /**
   * Last actor stored by the subclass setter; the getter returns it and may return null.
   */
  @Bindable
  protected TestNavigationActor mNavigationActor;

  /**
   * buttonBack and buttonNext share a type, so swapping them in the subclass's super call would
   * still compile but wire the wrong button to each field.
   */
  protected FragmentTestActorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actorHash, Button buttonBack, Button buttonNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actorHash = actorHash;
    this.buttonBack = buttonBack;
    this.buttonNext = buttonNext;
  }

  public abstract void setNavigationActor(@Nullable TestNavigationActor navigationActor);

  @Nullable
  public TestNavigationActor getNavigationActor() {
    return mNavigationActor;
  }

  @NonNull
  public static FragmentTestActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentTestActorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_test_actor, root, attachToRoot, component);
  }

  /**
   * Inflates detached with the default component, so the caller attaches the root view itself.
   */
  @NonNull
  public static FragmentTestActorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentTestActorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_test_actor, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  @NonNull
  public static FragmentTestActorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestActorBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTestActorBinding)bind(component, view, R.layout.fragment_test_actor);
  }
}
