/*
 * Declares the binding for the row that hides second-level comments. It holds one TextView, the
 * HideSecondCommentsButton entry it shows, and the CommentsRecyclerView used when the row is
 * clicked. Static factories inflate the layout or bind an existing view. The overloads without a
 * component pass DataBindingUtil's default component. Subclasses decide when the views update.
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

public abstract class PartialHideCommentsItemBinding extends ViewDataBinding {

    /**
     * Both fields start null; the getters return whatever the subclass setters stored last.
     */
    @Bindable
    protected com.garnetec.core.controls.comments.dto.HideSecondCommentsButton mCommentItem;
    @Bindable
    protected com.garnetec.core.controls.comments.CommentsRecyclerView mCommentsRecyclerView;
    @NonNull
    public final android.widget.TextView textAuthorName;
    /**
     * textAuthorName comes from the already located layout views; _localFieldCount is the number
     * of observable slots the subclass uses.
     */
    protected PartialHideCommentsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textAuthorName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textAuthorName = textAuthorName;
    }
    public abstract void setCommentItem(@Nullable com.garnetec.core.controls.comments.dto.HideSecondCommentsButton CommentItem);
    public abstract void setCommentsRecyclerView(@Nullable com.garnetec.core.controls.comments.CommentsRecyclerView CommentsRecyclerView);

    @Nullable
    public com.garnetec.core.controls.comments.dto.HideSecondCommentsButton getCommentItem() {
        return mCommentItem;
    }

    @Nullable
    public com.garnetec.core.controls.comments.CommentsRecyclerView getCommentsRecyclerView() {
        return mCommentsRecyclerView;
    }

    // inflate
    @NonNull
    public static PartialHideCommentsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }
    @NonNull
    @Deprecated
    public static PartialHideCommentsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout under root, attaching it only if attachToRoot is
        // true, and returns its binding cast to this type.
        return (PartialHideCommentsItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.partial_hide_comments_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PartialHideCommentsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }
    @NonNull
    @Deprecated
    public static PartialHideCommentsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root element's layout params from a container are not applied, and
        // the caller attaches the root itself.
        return (PartialHideCommentsItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.partial_hide_comments_item, null, false, bindingComponent);
    }

    // bind
    @NonNull
    public static PartialHideCommentsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());

    }
    @Deprecated
    @NonNull
    public static PartialHideCommentsItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from the hide-comments layout.
        return (PartialHideCommentsItemBinding)bind(bindingComponent, view, R.layout.partial_hide_comments_item);
    }


}
