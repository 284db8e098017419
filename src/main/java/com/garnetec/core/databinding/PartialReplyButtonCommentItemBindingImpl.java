/*
 * Binds the reply-button comment row: a clickable root layout, a profile icon and a TextView. The
 * ReplyButtonItem supplies the text and the author profile used to draw the icon; the
 * CommentsRecyclerView is read only when the root is clicked, and it is then asked to reply to the
 * item's comment. Setters and property notifications set bits in mDirtyFlags and request a rebind;
 * executeBindings clears the bits and refreshes only the views whose bits are set. The click
 * listener and the visibility, which depends on the CommentsManager singleton, are applied only on
 * a full invalidation (bit 0x8).
 */
package com.garnetec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.BR;
import com.garnetec.core.R;

public class PartialReplyButtonCommentItemBindingImpl extends PartialReplyButtonCommentItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback108;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    public PartialReplyButtonCommentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 tagged views are the root at index 0, the profile icon at index 1, which goes to
        // the parent constructor, and the TextView at index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PartialReplyButtonCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, is taken by the ReplyButtonItem; the CommentsRecyclerView
        // is stored without registration.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        this.imageUserProfileIcon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback108 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // Runs after the click callback is created, so the first full bind can attach it to the
        // root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the only bit that applies the click listener and visibility, and it
                // also passes the 0xd and 0x9 masks, so every view is refreshed.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variable ids are accepted; any other id returns false.
        if (BR.commentsRecyclerView == variableId) {
            setCommentsRecyclerView((com.garnetec.core.controls.comments.CommentsRecyclerView) variable);
        }
        else if (BR.replyButtonItem == variableId) {
            setReplyButtonItem((com.garnetec.core.controls.comments.CommentsRecyclerViewAdapter.ReplyButtonItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommentsRecyclerView(@Nullable com.garnetec.core.controls.comments.CommentsRecyclerView CommentsRecyclerView) {
        // This value is not registered for changes and no binding step tests bit 0x2, so it
        // affects only later clicks, which read the field when they happen.
        this.mCommentsRecyclerView = CommentsRecyclerView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.commentsRecyclerView);
        super.requestRebind();
    }
    public void setReplyButtonItem(@Nullable com.garnetec.core.controls.comments.CommentsRecyclerViewAdapter.ReplyButtonItem ReplyButtonItem) {
        // Slot 0 ties the item's notifications to onFieldChange; passing null drops the listener
        // on the previous item.
        updateRegistration(0, ReplyButtonItem);
        this.mReplyButtonItem = ReplyButtonItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.replyButtonItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReplyButtonItem((com.garnetec.core.controls.comments.CommentsRecyclerViewAdapter.ReplyButtonItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReplyButtonItem(com.garnetec.core.controls.comments.CommentsRecyclerViewAdapter.ReplyButtonItem ReplyButtonItem, int fieldId) {
        // Example: a BR.authorProfile notification sets only 0x4, so the next pass redraws the
        // icon and leaves the text alone, while BR._all sets 0x1 and refreshes both; any other
        // property id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.authorProfile) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnetec.core.controls.comments.CommentsRecyclerView commentsRecyclerView = mCommentsRecyclerView;
        com.garnetec.core.controls.comments.CommentsRecyclerViewAdapter.ReplyButtonItem replyButtonItem = mReplyButtonItem;
        java.lang.String replyButtonItemText = null;
        com.garnetec.core.dal.dto.UserProfileItem replyButtonItemAuthorProfile = null;

        // Mask 0xd covers the item (0x1), its author profile (0x4) and full invalidation (0x8);
        // bit 0x2 alone skips this block.
        if ((dirtyFlags & 0xdL) != 0) {

                if (replyButtonItem != null) {
                    // The text is read only for 0x1 or 0x8: with dirtyFlags 0x4, 0x4 & 0x9 is 0
                    // and the text stays unread.
                    if ((dirtyFlags & 0x9L) != 0) {
                        // read replyButtonItem.text
                        replyButtonItemText = replyButtonItem.getText();
                    }
                    // read replyButtonItem.authorProfile
                    replyButtonItemAuthorProfile = replyButtonItem.getAuthorProfile();
                }
        }
        // Evaluated only on full invalidation, so a change in the CommentsManager access result
        // shows only after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
                com.garnetec.core.utilities.comments.CommentsManager commentsManagerGetInstance = null;
                boolean commentsManagerIsAccessibleForUserGroup = false;

                    commentsManagerGetInstance = com.garnetec.core.utilities.comments.CommentsManager.getInstance();
                    // read com.garnetec.core.utilities.comments.CommentsManager.getInstance().isAccessibleForUserGroup()
                    commentsManagerIsAccessibleForUserGroup = commentsManagerGetInstance.isAccessibleForUserGroup();
                if((dirtyFlags & 0x8L) != 0) {
                    if(commentsManagerIsAccessibleForUserGroup) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // getDimension returns pixel values, so the icon size and its text size follow screen
            // density; a null item passes a null profile to the adapter.
            com.garnetec.core.binding.BindingAdapters.setUserProfileIcon(this.imageUserProfileIcon, replyButtonItemAuthorProfile, imageUserProfileIcon.getResources().getDimension(R.dimen.ccv_second_level_profile_iconSize), imageUserProfileIcon.getResources().getDimension(R.dimen.ccv_second_level_profile_icon_textSize));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // mCallback108 routes the click to _internalCallbackOnClick with source id 1.
            this.mboundView0.setOnClickListener(mCallback108);
            // VISIBLE when the access check passes, GONE otherwise, so a hidden row takes no space
            // in the list.
            this.mboundView0.setVisibility(com.garnetec.core.utilities.comments.CommentsManager.getInstance().isAccessibleForUserGroup() ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Runs for bits 0x1 and 0x8; a null item clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, replyButtonItemText);
        }
    }
    /**
     * sourceId is not checked because this layout has one callback. Both fields are read at click
     * time; if either is null the click does nothing, otherwise the recycler view replies to the
     * item's comment with false as the second argument.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // commentsRecyclerView != null
        boolean commentsRecyclerViewJavaLangObjectNull = false;
        // commentsRecyclerView
        com.garnetec.core.controls.comments.CommentsRecyclerView commentsRecyclerView = mCommentsRecyclerView;
        // replyButtonItem != null
        boolean replyButtonItemJavaLangObjectNull = false;
        // replyButtonItem
        com.garnetec.core.controls.comments.CommentsRecyclerViewAdapter.ReplyButtonItem replyButtonItem = mReplyButtonItem;

        commentsRecyclerViewJavaLangObjectNull = (commentsRecyclerView) != (null);
        if (commentsRecyclerViewJavaLangObjectNull) {

            replyButtonItemJavaLangObjectNull = (replyButtonItem) != (null);
            if (replyButtonItemJavaLangObjectNull) {

                commentsRecyclerView.reply(replyButtonItem.getComment(), false);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): replyButtonItem
        flag 1 (0x2L): commentsRecyclerView
        flag 2 (0x4L): replyButtonItem.authorProfile
        flag 3 (0x8L): null
        flag 4 (0x10L): com.garnetec.core.utilities.comments.CommentsManager.getInstance().isAccessibleForUserGroup() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): com.garnetec.core.utilities.comments.CommentsManager.getInstance().isAccessibleForUserGroup() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
