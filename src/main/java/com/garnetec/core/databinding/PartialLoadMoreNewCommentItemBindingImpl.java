/*
 * Concrete binding that puts the button's next-count text in the row and sends row clicks to the
 * comment list's loadNextComments. Setters record a variable, raise a bit in mDirtyFlags and ask
 * for a rebind; executeBindings takes and clears the bits, then updates just the views those bits
 * cover. Slot 0 observes the button, so an all-fields notification from it re-marks the text.
 * Clicks read the current list view and button on each tap, so setting the list view needs no new
 * listener.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;

public class PartialLoadMoreNewCommentItemBindingImpl extends PartialLoadMoreNewCommentItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // bindings
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public PartialLoadMoreNewCommentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are looked up: bindings[0] is the root RelativeLayout and bindings[1] the text
        // view. There are no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PartialLoadMoreNewCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the button held in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textAuthorName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation raises only 0x4, yet the text check uses 0x5, so 0x4 & 0x5 =
                // 0x4 and the text is refreshed together with the listener.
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
        if (BR.commentItem == variableId) {
            setCommentItem((com.garnetec.core.controls.comments.dto.LoadMoreNewCommentsButton) variable);
        }
        else if (BR.commentsRecyclerView == variableId) {
            setCommentsRecyclerView((com.garnetec.core.controls.comments.CommentsRecyclerView) variable);
        }
        else {
            // An id this binding does not hold yields false. A value of the wrong type for a held
            // id fails with ClassCastException.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommentItem(@Nullable com.garnetec.core.controls.comments.dto.LoadMoreNewCommentsButton CommentItem) {
        // Switches observation in slot 0 to this button, dropping the earlier one, so its
        // notifications arrive in onFieldChange.
        updateRegistration(0, CommentItem);
        this.mCommentItem = CommentItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.commentItem);
        super.requestRebind();
    }

    @Override
    public void setCommentsRecyclerView(@Nullable com.garnetec.core.controls.comments.CommentsRecyclerView CommentsRecyclerView) {
        // Not observed. Bit 0x2 is tested nowhere in executeBindings, so this setter alters no
        // view; the value only matters when a click arrives.
        this.mCommentsRecyclerView = CommentsRecyclerView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.commentsRecyclerView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommentItem((com.garnetec.core.controls.comments.dto.LoadMoreNewCommentsButton) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentItem(com.garnetec.core.controls.comments.dto.LoadMoreNewCommentsButton CommentItem, int fieldId) {
        // Reacts only to the all-fields notification. Single-property notifications return false
        // and do not dirty the row.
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
            // Taking and clearing the flags inside the lock keeps bits set by a concurrent setter
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnetec.core.controls.comments.dto.LoadMoreNewCommentsButton commentItem = mCommentItem;
        java.lang.String commentItemNextCountText = null;
        com.garnetec.core.controls.comments.CommentsRecyclerView commentsRecyclerView = mCommentsRecyclerView;

        if ((dirtyFlags & 0x5L) != 0) {



                // When no button is set, the text stays null and the view is cleared.
                if (commentItem != null) {
                    // read commentItem.nextCountText
                    commentItemNextCountText = commentItem.getNextCountText();
                }
        }
        // Bound once per full invalidation, because the listener object never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAuthorName, commentItemNextCountText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // commentItem
        com.garnetec.core.controls.comments.dto.LoadMoreNewCommentsButton commentItem = mCommentItem;
        // commentsRecyclerView
        com.garnetec.core.controls.comments.CommentsRecyclerView commentsRecyclerView = mCommentsRecyclerView;
        // commentsRecyclerView != null
        boolean commentsRecyclerViewJavaLangObjectNull = false;



        // A missing list view turns the click into a no-op. A missing button is still handed to
        // loadNextComments.
        commentsRecyclerViewJavaLangObjectNull = (commentsRecyclerView) != (null);
        if (commentsRecyclerViewJavaLangObjectNull) {


            commentsRecyclerView.loadNextComments(commentItem);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commentItem
        flag 1 (0x2L): commentsRecyclerView
        flag 2 (0x4L): null
    flag mapping end*/
}
