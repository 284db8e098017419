/*
 * Declares the typed binding handle for the partial_menu_list_profile_header layout. It exposes
 * the icon view and holds a MenuListActor and a ProfileHeaderMenuItem as bindable variables.
 * Static factories either inflate the layout or wrap a view that is already inflated. The setters
 * are abstract, so a concrete subclass decides how a variable change schedules a rebind, while the
 * getters return the last value set, or null before any.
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
import com.garnetec.core.controls.VectorSimpleDraweeView;
import com.garnetec.core.mvna.navigationactors.MenuListActor;
import com.garnetec.core.mvna.navigationactors.dto.MenuListActorObjects;

public abstract class PartialMenuListProfileHeaderBinding extends ViewDataBinding {
  /**
   * Resolved from the layout once at construction and final, so this binding keeps the same icon
   * view for its whole lifetime.
   */
  @NonNull
  public final VectorSimpleDraweeView simpledraweeMenuUserIcon;

  @Bindable
  protected MenuListActor mMenuListActor;

  @Bindable
  protected MenuListActorObjects.ProfileHeaderMenuItem mProfileHeader;

  /**
   * _localFieldCount is the number of observable variable slots the subclass tracks; it is handed
   * straight to ViewDataBinding.
   */
  protected PartialMenuListProfileHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VectorSimpleDraweeView simpledraweeMenuUserIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.simpledraweeMenuUserIcon = simpledraweeMenuUserIcon;
  }

  public abstract void setMenuListActor(@Nullable MenuListActor menuListActor);

  @Nullable
  public MenuListActor getMenuListActor() {
    return mMenuListActor;
  }

  public abstract void setProfileHeader(@Nullable MenuListActorObjects.ProfileHeaderMenuItem profileHeader);

  @Nullable
  public MenuListActorObjects.ProfileHeaderMenuItem getProfileHeader() {
    return mProfileHeader;
  }

  /**
   * Uses the default binding component. Root supplies layout params, and when attachToRoot is true
   * it also becomes the parent of the inflated view.
   */
  @NonNull
  public static PartialMenuListProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialMenuListProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartialMenuListProfileHeaderBinding>inflateInternal(inflater, R.layout.partial_menu_list_profile_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * view tree itself.
   */
  @NonNull
  public static PartialMenuListProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialMenuListProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PartialMenuListProfileHeaderBinding>inflateInternal(inflater, R.layout.partial_menu_list_profile_header, null, false, component);
  }

  /**
   * Wraps a view already inflated from partial_menu_list_profile_header instead of inflating a new
   * one, using the default component.
   */
  public static PartialMenuListProfileHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialMenuListProfileHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (PartialMenuListProfileHeaderBinding)bind(component, view, R.layout.partial_menu_list_profile_header);
  }
}
