/*
 * Declares the binding type for the loading-indicator row of the member picker. It exposes the
 * layout's progress bar and holds two bindable variables, an infinite-scroll item and a navigation
 * actor parent, with getters and abstract setters that the concrete binding implements. Static
 * inflate and bind factories tie the type to layout partial_members_picker_loading_item_indicator.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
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

public abstract class PartialMembersPickerLoadingItemIndicatorBinding extends ViewDataBinding {

    /**
     * The fields are protected so that subclass setters can write them; the getters return them as
     * stored, which may be null.
     */
    @Nullable
    @Bindable
    protected com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor mItemParent;
    @Nullable
    @Bindable
    protected com.garnetec.core.controls.mentionusers.MembersPickerRecyclerViewAdapter.InfiniteScrollItem mItem;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve for this
     * binding.
     */
    protected PartialMembersPickerLoadingItemIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressItemLoading
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressItemLoading = progressItemLoading;
    }
    @NonNull
    public final android.widget.ProgressBar progressItemLoading;
    public abstract void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor ItemParent);
    @Nullable
    public com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor getItemParent() {
        return mItemParent;
    }
    public abstract void setItem(@Nullable com.garnetec.core.controls.mentionusers.MembersPickerRecyclerViewAdapter.InfiniteScrollItem Item);
    @Nullable
    public com.garnetec.core.controls.mentionusers.MembersPickerRecyclerViewAdapter.InfiniteScrollItem getItem() {
        return mItem;
    }

    @NonNull
    public static PartialMembersPickerLoadingItemIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PartialMembersPickerLoadingItemIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding attached to it. The cast
        // holds only because this layout is bound to this type.
        return (PartialMembersPickerLoadingItemIndicatorBinding)ViewDataBinding.<PartialMembersPickerLoadingItemIndicatorBinding>inflateInternal(inflater, R.layout.partial_members_picker_loading_item_indicator, root, attachToRoot, component);
    }
    @NonNull
    public static PartialMembersPickerLoadingItemIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PartialMembersPickerLoadingItemIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the view is inflated detached, and the caller
        // must add getRoot() to a parent itself.
        return (PartialMembersPickerLoadingItemIndicatorBinding)ViewDataBinding.<PartialMembersPickerLoadingItemIndicatorBinding>inflateInternal(inflater, R.layout.partial_members_picker_loading_item_indicator, null, false, component);
    }
    @NonNull
    public static PartialMembersPickerLoadingItemIndicatorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PartialMembersPickerLoadingItemIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the view must come from this layout, or the cast
        // will not match.
        return (PartialMembersPickerLoadingItemIndicatorBinding)bind(component, view, R.layout.partial_members_picker_loading_item_indicator);
    }
}
