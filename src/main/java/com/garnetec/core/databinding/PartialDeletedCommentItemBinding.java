/*
 * Abstract binding for R.layout.partial_deleted_comment_item: it keeps a reference to the trash
 * icon view and one bindable Comment variable. A subclass supplies the setter, and getComment
 * returns the stored field. The static inflate methods build the view tree from the layout, and
 * bind attaches to an existing view. Each short overload passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes a component.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;
import com.garnetec.core.utilities.comments.dto.Comment;

public abstract class PartialDeletedCommentItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageTrashIcon;

    /**
     * Stored by the subclass setter and returned unchanged by getComment; null is allowed.
     */
    @Bindable
    protected Comment mComment;

    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observable slots the subclass
     * may register.
     */
    protected PartialDeletedCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageTrashIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageTrashIcon = imageTrashIcon;
    }

    public abstract void setComment(@Nullable Comment Comment);

    @Nullable
    public Comment getComment() {
        return mComment;
    }

    @NonNull
    public static PartialDeletedCommentItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PartialDeletedCommentItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the row stays detached while root still supplies layout
        // parameters.
        return (PartialDeletedCommentItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.partial_deleted_comment_item, root, attachToRoot, component);
    }

    @NonNull
    public static PartialDeletedCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PartialDeletedCommentItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (PartialDeletedCommentItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.partial_deleted_comment_item, null, false, component);
    }

    public static PartialDeletedCommentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PartialDeletedCommentItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds to a view already inflated from this layout instead of inflating a new tree.
        return (PartialDeletedCommentItemBinding)bind(component, view, R.layout.partial_deleted_comment_item);
    }
}
