/*
 * Declares the binding for a loading-indicator row. It holds the layout's single progress bar and
 * two bindable variables, an infinite-scroll item and a navigation actor, and leaves their setters
 * to a subclass. The static inflate and bind helpers build the binding from the
 * partial_comments_loading_item_indicator layout, passing the default binding component when none
 * is given.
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

public abstract class PartialCommentsLoadingItemIndicatorBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ProgressBar progressItemLoading;

    @Bindable
    protected com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter.InfiniteScrollItem mItem;
    @Bindable
    protected com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor mItemParent;

    /**
     * _localFieldCount is the number of observed fields the subclass registers; the progress bar
     * comes from the subclass's view lookup.
     */
    protected PartialCommentsLoadingItemIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressItemLoading
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressItemLoading = progressItemLoading;
    }
    public abstract void setItem(@Nullable com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter.InfiniteScrollItem Item);
    public abstract void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor ItemParent);
    @Nullable
    public com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter.InfiniteScrollItem getItem() {
        return mItem;
    }
    @Nullable
    public com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor getItemParent() {
        return mItemParent;
    }


    @NonNull
    public static PartialCommentsLoadingItemIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PartialCommentsLoadingItemIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((PartialCommentsLoadingItemIndicatorBinding)ViewDataBinding.inflateInternal(inflater, com.garnetec.core.R.layout.partial_comments_loading_item_indicator, root, attachToRoot, component));
    }
    @NonNull
    public static PartialCommentsLoadingItemIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so no parent's layout params apply.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PartialCommentsLoadingItemIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((PartialCommentsLoadingItemIndicatorBinding)ViewDataBinding.inflateInternal(inflater, com.garnetec.core.R.layout.partial_comments_loading_item_indicator, null, false, component));
    }
    @NonNull
    public static PartialCommentsLoadingItemIndicatorBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new one, using the
        // default component, and casts the result to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PartialCommentsLoadingItemIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
        return (PartialCommentsLoadingItemIndicatorBinding)bind(component, view, com.garnetec.core.R.layout.partial_comments_loading_item_indicator);
    }
}
