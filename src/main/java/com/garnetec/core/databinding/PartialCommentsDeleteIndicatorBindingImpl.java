/*
 * Keeps the delete indicator in step with the bound CommentsRecyclerView by observing its
 * showDeletingIndicator and deletingIndicatorText fields and copying their values to the
 * container's visibility and the label's text. Setting the variable, or a whole-value change in
 * either field, sets a bit in mDirtyFlags and leads to a rebind. executeBindings then takes the
 * flags under the lock and updates only the views whose bits are set. Bit 0x1 marks the visibility
 * field, 0x2 the text field, 0x4 the commentsView variable and 0x8 a full invalidation.
 */
package com.garnetec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;

public class PartialCommentsDeleteIndicatorBindingImpl extends PartialCommentsDeleteIndicatorBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the progress bar is found by id and goes to slot 2 of the three-slot bindings
        // array; the constructor reads slots 0 and 1 as the container and the label.
        sViewsWithIds.put(R.id.progress_item_deleting, 2);
    }

    /**
     * Every bit starts set, so hasPendingBindings reports work even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public PartialCommentsDeleteIndicatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PartialCommentsDeleteIndicatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching registration slots 0 and 1 in
        // executeBindings.
        super(bindingComponent, root, 2
                , (android.widget.ProgressBar) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the view tags once the views are resolved; invalidateAll then schedules the first
        // bind.
        this.relativeDeletingIndicator.setTag(null);
        this.textDeletingIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8 instead of OR-ing it in: 0x8 lies inside both masks 0xd and 0xe, so the
            // next pass refreshes both visibility and text.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any variable id other than commentsView returns false, so callers can tell that this
        // layout has no such variable.
        if (com.garnetec.core.BR.commentsView == variableId) {
            setCommentsView((com.garnetec.core.controls.comments.CommentsRecyclerView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCommentsView(@Nullable com.garnetec.core.controls.comments.CommentsRecyclerView CommentsView) {
        this.mCommentsView = CommentsView;
        synchronized (this) {
            // Bit 0x4 is in both masks 0xd and 0xe, so a new commentsView rebinds both views and
            // re-registers the observers on the new object's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.garnetec.core.BR.commentsView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for showDeletingIndicator, 1 for
        // deletingIndicatorText; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeCommentsViewShowDeletingIndicator((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeCommentsViewDeletingIndicatorText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCommentsViewShowDeletingIndicator(ObservableField<Boolean> CommentsViewShowDeletingIndicator, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1; returning true lets the base class
        // schedule a rebind.
        if (fieldId == com.garnetec.core.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCommentsViewDeletingIndicatorText(ObservableField<String> CommentsViewDeletingIndicatorText, int fieldId) {
        if (fieldId == com.garnetec.core.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags in one locked step, so a change that arrives during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int commentsViewShowDeletingIndicatorViewVISIBLEViewGONE = 0;
        com.garnetec.core.controls.comments.CommentsRecyclerView commentsView = mCommentsView;
        androidx.databinding.ObservableField<java.lang.Boolean> commentsViewShowDeletingIndicator = null;
        java.lang.String commentsViewDeletingIndicatorTextJavaLangString = null;
        boolean commentsViewShowDeletingIndicatorBoolean = false;
        androidx.databinding.ObservableField<java.lang.String> commentsViewDeletingIndicatorText = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd covers bits 0x1, 0x4 and 0x8, so this branch runs when the visibility
            // field, the variable or everything changed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (commentsView != null) {
                        // read commentsView.showDeletingIndicator
                        commentsViewShowDeletingIndicator = commentsView.showDeletingIndicator;
                    }
                    // Re-registers slot 0 on every pass that covers this field; if commentsView is
                    // null, the field reference stays null and the boolean stays false.
                    updateRegistration(0, commentsViewShowDeletingIndicator);


                    if (commentsViewShowDeletingIndicator != null) {
                        // read commentsView.showDeletingIndicator.get()
                        commentsViewShowDeletingIndicatorBoolean = ViewDataBinding.safeUnbox(commentsViewShowDeletingIndicator.get());
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(commentsViewShowDeletingIndicatorBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read commentsViewShowDeletingIndicator ? View.VISIBLE : View.GONE
                    commentsViewShowDeletingIndicatorViewVISIBLEViewGONE = ((commentsViewShowDeletingIndicatorBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xe covers bits 0x2, 0x4 and 0x8 and mirrors the visibility branch for the text
            // field.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (commentsView != null) {
                        // read commentsView.deletingIndicatorText
                        commentsViewDeletingIndicatorText = commentsView.deletingIndicatorText;
                    }
                    updateRegistration(1, commentsViewDeletingIndicatorText);


                    if (commentsViewDeletingIndicatorText != null) {
                        // read commentsView.deletingIndicatorText.get()
                        commentsViewDeletingIndicatorTextJavaLangString = commentsViewDeletingIndicatorText.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: a showDeletingIndicator holding true gives VISIBLE; false, null or a
            // missing commentsView gives GONE.
            this.relativeDeletingIndicator.setVisibility(commentsViewShowDeletingIndicatorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Null text reaches the adapter when commentsView or its deletingIndicatorText field
            // is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDeletingIndicator, commentsViewDeletingIndicatorTextJavaLangString);
        }
    }
}
