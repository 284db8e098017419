/*
 * Holds the three views of the partial_comments_delete_indicator layout and one bindable
 * CommentsRecyclerView variable, while a concrete subclass supplies the setter that acts on that
 * variable. The static inflate methods create the view tree from that layout through
 * ViewDataBinding.inflateInternal, and the bind methods wrap a view tree already built from it.
 * The short overloads pass DataBindingUtil's default component on to the deprecated overloads that
 * take an explicit component. Callers get an instance this way and then call setCommentsView so
 * the indicator can follow that view's state.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class PartialCommentsDeleteIndicatorBinding extends ViewDataBinding {

    /**
     * The superclass records the binding component, root and number of observed local fields
     * before the view references are stored; the parameter progressiItemDeleting fills the field
     * progressItemDeleting.
     */
    protected PartialCommentsDeleteIndicatorBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressiItemDeleting, RelativeLayout relativeDeletingIndicator, TextView textDeletingIndicator) {
        super(bindingComponent, root, localFieldCount);
        this.progressItemDeleting = progressiItemDeleting;
        this.relativeDeletingIndicator = relativeDeletingIndicator;
        this.textDeletingIndicator = textDeletingIndicator;
    }
    @NonNull

    public final ProgressBar progressItemDeleting;
    @NonNull

    public final RelativeLayout relativeDeletingIndicator;
    @NonNull

    public final TextView textDeletingIndicator;
    /**
     * Stays null until the subclass's setCommentsView assigns it; getCommentsView returns it
     * unchanged.
     */
    @Bindable
    protected CommentsRecyclerView mCommentsView;

    public abstract void setCommentsView(@Nullable CommentsRecyclerView commentsView);

    @Nullable
    public CommentsRecyclerView getCommentsView() {
        return mCommentsView;
    }

    @NonNull
    public static PartialCommentsDeleteIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PartialCommentsDeleteIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
        // layout parameters, and it may be null.
        return ViewDataBinding.<PartialCommentsDeleteIndicatorBinding>inflateInternal(inflater, R.layout.partial_comments_delete_indicator, root, attachToRoot, bindingComponent);
    }

    @NonNull

    public static PartialCommentsDeleteIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PartialCommentsDeleteIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root view comes back detached and
        // without parent layout parameters.
        return ViewDataBinding.<PartialCommentsDeleteIndicatorBinding>inflateInternal(inflater, R.layout.partial_comments_delete_indicator, null, false, bindingComponent);
    }

    @NonNull

    public static PartialCommentsDeleteIndicatorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PartialCommentsDeleteIndicatorBinding bind(@NonNull View view,
                                                             @Nullable Object bindingComponent) {
        // Binds an existing view tree under this layout's resource id and narrows the result to
        // this binding type.
        return (PartialCommentsDeleteIndicatorBinding) bind(bindingComponent, view, R.layout.partial_comments_delete_indicator);
    }

}
