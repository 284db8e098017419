/*
 * Gives typed access to the views of the fragment_init_loading_screen layout and holds the
 * navigation actor that the layout binds to. An instance comes either from an inflate overload,
 * which builds a new view tree, or from bind, which wraps a view already built from this layout.
 * Either way, a concrete subclass constructor fills the final view fields. setNavigationActor is
 * left abstract so the subclass can register for change callbacks and schedule a rebind, while
 * getNavigationActor only returns the stored field.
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
import androidx.viewpager.widget.ViewPager;

import com.garnetec.core.R;
import com.garnetec.core.mvna.navigationactors.InitLoadingScreenNavigationActor;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentInitLoadingScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageSplash;

  @NonNull
  public final ViewPager pagerSlideShow;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeProgressInfo;

  @NonNull
  public final RelativeLayout relativeSlideShow;

  @NonNull
  public final TabLayout tabLayoutSlideShow;

  @NonNull
  public final TextView textProgressText;

  @Bindable
  protected InitLoadingScreenNavigationActor mNavigationActor;

  /**
   * _localFieldCount is the number of observable objects the base class tracks. The view arguments
   * are stored as given, so the caller must pass the views of this layout.
   */
  protected FragmentInitLoadingScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageSplash, ViewPager pagerSlideShow,
      ProgressBar progressBar, RelativeLayout relativeProgressInfo,
      RelativeLayout relativeSlideShow, TabLayout tabLayoutSlideShow, TextView textProgressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSplash = imageSplash;
    this.pagerSlideShow = pagerSlideShow;
    this.progressBar = progressBar;
    this.relativeProgressInfo = relativeProgressInfo;
    this.relativeSlideShow = relativeSlideShow;
    this.tabLayoutSlideShow = tabLayoutSlideShow;
    this.textProgressText = textProgressText;
  }

  public abstract void setNavigationActor(@Nullable InitLoadingScreenNavigationActor navigationActor);

  @Nullable
  public InitLoadingScreenNavigationActor getNavigationActor() {
    return mNavigationActor;
  }

  @NonNull
  public static FragmentInitLoadingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set globally on DataBindingUtil, and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInitLoadingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInitLoadingScreenBinding>inflateInternal(inflater, R.layout.fragment_init_loading_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInitLoadingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInitLoadingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the tree comes back detached, and the caller must
    // add it to a parent.
    return ViewDataBinding.<FragmentInitLoadingScreenBinding>inflateInternal(inflater, R.layout.fragment_init_loading_screen, null, false, component);
  }

  public static FragmentInitLoadingScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInitLoadingScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class, so the view must be the root of this layout for the
    // cast to hold.
    return (FragmentInitLoadingScreenBinding)bind(component, view, R.layout.fragment_init_loading_screen);
  }
}
