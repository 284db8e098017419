/*
 * Declares the binding for the comment placeholder row. It exposes no view references, only one
 * bindable PlaceholderItem variable whose setter a subclass implements. The static inflate and
 * bind helpers tie it to R.layout.partial_placeholder_comment_item, and the forms without a
 * component use DataBindingUtil's default one.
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

public abstract class PartialPlaceholderCommentItemBinding extends ViewDataBinding {

    /**
     * Returned as is by getPlaceholderItem; null until a subclass stores a value.
     */
    @Bindable
    protected com.garnetec.core.controls.comments.CommentsRecyclerViewAdapter.PlaceholderItem mPlaceholderItem;

    protected PartialPlaceholderCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // No view fields are passed, so the constructor only forwards the component, the root and
        // the observed-field count.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPlaceholderItem(@Nullable com.garnetec.core.controls.comments.CommentsRecyclerViewAdapter.PlaceholderItem PlaceholderItem);

    @Nullable
    public com.garnetec.core.controls.comments.CommentsRecyclerViewAdapter.PlaceholderItem getPlaceholderItem() {
        return mPlaceholderItem;
    }

    @NonNull
    public static PartialPlaceholderCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the placeholder layout under root, attaching it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PartialPlaceholderCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<PartialPlaceholderCommentItemBinding>inflateInternal(inflater
            , R.layout.partial_placeholder_comment_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PartialPlaceholderCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PartialPlaceholderCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and returns the root view unattached.
        return ViewDataBinding.<PartialPlaceholderCommentItemBinding>inflateInternal(inflater
            , R.layout.partial_placeholder_comment_item, null, false, bindingComponent);
    }
    public static PartialPlaceholderCommentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PartialPlaceholderCommentItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast expects a view inflated from the placeholder layout.
        return (PartialPlaceholderCommentItemBinding)bind(bindingComponent, view, R.layout.partial_placeholder_comment_item);
    }
}
