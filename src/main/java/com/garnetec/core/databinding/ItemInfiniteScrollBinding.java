/*
 * Declares the binding type for the infinite-scroll list row: it holds the bindable list item and
 * offers static factories that either inflate R.layout.item_infinite_scroll or bind an existing
 * view of that layout. Subclasses supply the setter and the view updates.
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

public abstract class ItemInfiniteScrollBinding extends ViewDataBinding {

    /**
     * Written by the subclass setter and returned by the getter; null until a value is set.
     */
    @Nullable
    @Bindable
    protected com.garnetec.core.mvna.actorviews.adapters.dto.InfiniteScrollListItem mInfiniteScrollItem;

    protected ItemInfiniteScrollBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations store the item, observe it and schedule a rebind.
     */
    public abstract void setInfiniteScrollItem(@Nullable com.garnetec.core.mvna.actorviews.adapters.dto.InfiniteScrollListItem InfiniteScrollItem);

    @Nullable
    public com.garnetec.core.mvna.actorviews.adapters.dto.InfiniteScrollListItem getInfiniteScrollItem() {
        return mInfiniteScrollItem;
    }

    /**
     * Uses the default binding component; with attachToRoot false the root only supplies layout
     * params.
     */
    @NonNull
    public static ItemInfiniteScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds because inflateInternal builds the binding class registered for this layout
     * id.
     */
    @NonNull
    @Deprecated
    public static ItemInfiniteScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemInfiniteScrollBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_infinite_scroll, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the view is not attached and gets no parent layout params.
     */
    @NonNull
    public static ItemInfiniteScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemInfiniteScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemInfiniteScrollBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_infinite_scroll, null, false, bindingComponent);
    }
    /**
     * The view must come from item_infinite_scroll, since the binding is looked up by that layout
     * id.
     */
    @NonNull
    public static ItemInfiniteScrollBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemInfiniteScrollBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemInfiniteScrollBinding)bind(bindingComponent, view, R.layout.item_infinite_scroll);
    }
}
