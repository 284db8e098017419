/*
 * Shows a hide-second-comments row: the entry's text goes into the TextView, and a click on the
 * root layout asks the CommentsRecyclerView to hide the second comments for that entry. Bit 0x1
 * marks the entry, 0x2 the recycler view and 0x4 a full refresh. executeBindings takes and clears
 * these bits, sets the text when 0x1 or 0x4 is present, and attaches the click listener only on
 * 0x4. The recycler view feeds no view and is read by the click handler.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;

public class PartialHideCommentsItemBindingImpl extends PartialHideCommentsItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback38;

    /**
     * Holds -1L until invalidateAll in the constructor replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    public PartialHideCommentsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views: index 0 is the root RelativeLayout and index 1 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PartialHideCommentsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the comment entry.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textAuthorName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so a full refresh starts from 0x4 alone, which passes
                // both checks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids give false; a mismatched type throws at the cast.
        if (BR.commentItem == variableId) {
            setCommentItem((com.garnetec.core.controls.comments.dto.HideSecondCommentsButton) variable);
        }
        else if (BR.commentsRecyclerView == variableId) {
            setCommentsRecyclerView((com.garnetec.core.controls.comments.CommentsRecyclerView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommentItem(@Nullable com.garnetec.core.controls.comments.dto.HideSecondCommentsButton CommentItem) {
        // Observes the entry in slot 0 so its change notifications reach onFieldChange.
        updateRegistration(0, CommentItem);
        this.mCommentItem = CommentItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.commentItem);
        super.requestRebind();
    }
    public void setCommentsRecyclerView(@Nullable com.garnetec.core.controls.comments.CommentsRecyclerView CommentsRecyclerView) {
        // Not observed: the recycler view is read only when the row is clicked.
        this.mCommentsRecyclerView = CommentsRecyclerView;
        synchronized(this) {
            // Bit 0x2 is in no mask of executeBindings, so this rebind updates no view; the new
            // reference takes effect on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.commentsRecyclerView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommentItem((com.garnetec.core.controls.comments.dto.HideSecondCommentsButton) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentItem(com.garnetec.core.controls.comments.dto.HideSecondCommentsButton CommentItem, int fieldId) {
        // Only _all counts; a notification for a single property of the entry leaves the text as
        // it was.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock keeps any bit set during binding for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String commentItemText = null;
        com.garnetec.core.controls.comments.dto.HideSecondCommentsButton commentItem = mCommentItem;
        com.garnetec.core.controls.comments.CommentsRecyclerView commentsRecyclerView = mCommentsRecyclerView;

        if ((dirtyFlags & 0x5L) != 0) {


            // With a null entry the text stays null and the TextView is cleared.
            if (commentItem != null) {
                // read commentItem.text
                commentItemText = commentItem.getText();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached on a full refresh only; replacing the entry or recycler view needs no new
            // listener because the handler reads the fields at click time.
            this.mboundView0.setOnClickListener(mCallback38);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAuthorName, commentItemText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // commentItem
        com.garnetec.core.controls.comments.dto.HideSecondCommentsButton commentItem = mCommentItem;
        // commentsRecyclerView
        com.garnetec.core.controls.comments.CommentsRecyclerView commentsRecyclerView = mCommentsRecyclerView;
        // commentsRecyclerView != null
        boolean commentsRecyclerViewJavaLangObjectNull = false;



        commentsRecyclerViewJavaLangObjectNull = (commentsRecyclerView) != (null);
        // Without a recycler view the click is dropped; the entry is passed on even when it is
        // null.
        if (commentsRecyclerViewJavaLangObjectNull) {


            commentsRecyclerView.hideSecondComments(commentItem);
        }
    }
}
