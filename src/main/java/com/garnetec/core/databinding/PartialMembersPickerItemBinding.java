/*
 * Declares the binding for one row of the members picker list. It holds five view references,
 * which the constructor receives already resolved and stores in final fields, and two bindable
 * variables: the row's list item and the picker list view. Instances come from an inflate overload
 * or from bind, each resolving the partial_members_picker_item layout, and a concrete subclass
 * supplies the setters that store the variables.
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
import com.garnetec.core.controls.mentionusers.MembersPickerRecyclerView;
import com.garnetec.core.controls.mentionusers.MembersPickerRecyclerViewAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class PartialMembersPickerItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageUserProfileIcon;

  @NonNull
  public final ImageView imageUserProfileStatusIcon;

  @NonNull
  public final RelativeLayout relativeUserProfileIcon;

  @NonNull
  public final RelativeLayout relativeUserProfileStatusIconLayout;

  @NonNull
  public final TextView userProfileNames;

  /**
   * getItem returns whatever the implementing setter last stored here; nothing in this class
   * writes it.
   */
  @Bindable
  protected MembersPickerRecyclerViewAdapter.UserProfileListItem mItem;

  /**
   * Read back by getItemParent. Like mItem, only the implementing setter writes it.
   */
  @Bindable
  protected MembersPickerRecyclerView mItemParent;

  /**
   * The view arguments arrive already resolved from the inflated layout. The constructor only
   * stores them, so later code uses these fields instead of searching the view tree.
   */
  protected PartialMembersPickerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView imageUserProfileIcon,
      ImageView imageUserProfileStatusIcon, RelativeLayout relativeUserProfileIcon,
      RelativeLayout relativeUserProfileStatusIconLayout, TextView userProfileNames) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageUserProfileIcon = imageUserProfileIcon;
    this.imageUserProfileStatusIcon = imageUserProfileStatusIcon;
    this.relativeUserProfileIcon = relativeUserProfileIcon;
    this.relativeUserProfileStatusIconLayout = relativeUserProfileStatusIconLayout;
    this.userProfileNames = userProfileNames;
  }

  /**
   * Abstract, so getItem reflects a new item only once the implementation has stored it in mItem.
   */
  public abstract void setItem(@Nullable MembersPickerRecyclerViewAdapter.UserProfileListItem item);

  @Nullable
  public MembersPickerRecyclerViewAdapter.UserProfileListItem getItem() {
    return mItem;
  }

  public abstract void setItemParent(@Nullable MembersPickerRecyclerView itemParent);

  @Nullable
  public MembersPickerRecyclerView getItemParent() {
    return mItemParent;
  }

  @NonNull
  public static PartialMembersPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component for the process.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialMembersPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that takes an explicit component. It inflates the members picker row
    // layout into root when attachToRoot is true.
    return ViewDataBinding.<PartialMembersPickerItemBinding>inflateInternal(inflater, R.layout.partial_members_picker_item, root, attachToRoot, component);
  }

  @NonNull
  public static PartialMembersPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is returned detached and without container layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialMembersPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PartialMembersPickerItemBinding>inflateInternal(inflater, R.layout.partial_members_picker_item, null, false, component);
  }

  public static PartialMembersPickerItemBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialMembersPickerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (PartialMembersPickerItemBinding)bind(component, view, R.layout.partial_members_picker_item);
  }
}
