/*
 * Exposes the eleven view fields of the partial_comments_edit layout plus three bindable
 * variables: a DataBaseItem, a CommentsRecyclerView and a nullable Integer background colour. A
 * concrete subclass supplies the three setters that store those variables and apply them to the
 * views; this class only keeps the fields and returns them through getters. Instances come from
 * the static inflate methods, which build the partial_comments_edit layout, or from bind on a view
 * tree already built from it. The short overloads forward to DataBindingUtil's default component.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;
import com.garnetec.core.controls.comments.CommentsRecyclerView;
import com.garnetec.core.dal.dto.DataBaseItem;

public abstract class PartialCommentsEditBinding extends ViewDataBinding {

    /**
     * The superclass stores the component, root and observed-field count first; each view
     * reference is then kept in a final field in the same order as the parameters.
     */
    protected PartialCommentsEditBinding(Object bindingComponent, View root, int localFieldCount, EditText edittextComment, RelativeLayout frameSendComment, FrameLayout frameSendCommentButton, View frameSendCommentShadow, ProgressBar progressItemLoading, RelativeLayout relativeCancelReplyButton, RelativeLayout relativeReplyPanel, RelativeLayout relativeSendingIndicator, RelativeLayout relativeSendingPanel, TextView textReplyAuthorName, TextView textSendingIndicator) {
        super(bindingComponent, root, localFieldCount);
        this.edittextComment = edittextComment;
        this.frameSendComment = frameSendComment;
        this.frameSendCommentButton = frameSendCommentButton;
        this.frameSendCommentShadow = frameSendCommentShadow;
        this.progressItemLoading = progressItemLoading;
        this.relativeCancelReplyButton = relativeCancelReplyButton;
        this.relativeReplyPanel = relativeReplyPanel;
        this.relativeSendingIndicator = relativeSendingIndicator;
        this.relativeSendingPanel = relativeSendingPanel;
        this.textReplyAuthorName = textReplyAuthorName;
        this.textSendingIndicator = textSendingIndicator;
    }
    @NonNull

    public final EditText edittextComment;
    @NonNull

    public final RelativeLayout frameSendComment;
    @NonNull

    public final FrameLayout frameSendCommentButton;
    @NonNull

    public final View frameSendCommentShadow;
    @NonNull

    public final ProgressBar progressItemLoading;
    @NonNull

    public final RelativeLayout relativeCancelReplyButton;
    @NonNull

    public final RelativeLayout relativeReplyPanel;
    @NonNull

    public final RelativeLayout relativeSendingIndicator;
    @NonNull

    public final RelativeLayout relativeSendingPanel;
    @NonNull

    public final TextView textReplyAuthorName;
    @NonNull

    public final TextView textSendingIndicator;
    /**
     * Backing fields for the three variables; each stays null until the matching subclass setter
     * assigns it, and the getters return it unchanged.
     */
    @Bindable
    protected DataBaseItem mItem;
    @Bindable
    protected CommentsRecyclerView mCommentsView;
    /**
     * A boxed Integer, so null is a separate state from a colour value of 0.
     */
    @Bindable
    protected Integer mBackgroundColor;

    /**
     * Abstract, so the concrete binding decides how the item reaches the views and when a rebind
     * happens.
     */
    public abstract void setItem(@Nullable DataBaseItem item);

    @Nullable
    public DataBaseItem getItem() {
        return mItem;
    }

    public abstract void setCommentsView(@Nullable CommentsRecyclerView commentsView);

    @Nullable
    public CommentsRecyclerView getCommentsView() {
        return mCommentsView;
    }

    /**
     * Accepts null, which reaches mBackgroundColor as null and not as 0.
     */
    public abstract void setBackgroundColor(@Nullable Integer backgroundColor);

    @Nullable
    public Integer getBackgroundColor() {
        return mBackgroundColor;
    }

    @NonNull
    public static PartialCommentsEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PartialCommentsEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated tree joins root; otherwise root only lends layout
        // parameters and may be null.
        return ViewDataBinding.<PartialCommentsEditBinding>inflateInternal(inflater, R.layout.partial_comments_edit, root, attachToRoot, bindingComponent);
    }

    @NonNull

    public static PartialCommentsEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PartialCommentsEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the returned root has no parent layout
        // parameters.
        return ViewDataBinding.<PartialCommentsEditBinding>inflateInternal(inflater, R.layout.partial_comments_edit, null, false, bindingComponent);
    }

    @NonNull

    public static PartialCommentsEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PartialCommentsEditBinding bind(@NonNull View view,
                                                  @Nullable Object bindingComponent) {
        // Wraps an existing view tree under the partial_comments_edit layout id and narrows the
        // result to this binding type.
        return (PartialCommentsEditBinding) bind(bindingComponent, view, R.layout.partial_comments_edit);
    }

}
