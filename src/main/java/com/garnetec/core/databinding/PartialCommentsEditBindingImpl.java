/*
 * Binds a comment-entry panel's views to a CommentsRecyclerView, a DataBaseItem and a background
 * color, and sends the panel's two buttons and its text box back to that comments view. Setters
 * and changes in the comments view's eight ObservableFields set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the object lock, computes only
 * the values whose bits are set, and writes them to the views in one pass. Text typed into
 * edittextComment flows back into commentsView.sendCommentText through an inverse listener, and
 * clicks reach _internalCallbackOnClick by source id. The text watcher and click listeners are
 * installed only on a full invalidation, which the constructor forces.
 */
package com.garnetec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.BR;
import com.garnetec.core.R;

public class PartialCommentsEditBindingImpl extends PartialCommentsEditBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: the sending panel, progress bar and shadow
        // view are found by id at indices 9, 10 and 11, while indices 0 to 8 come from the
        // layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative_sending_panel, 9);
        sViewsWithIds.put(R.id.progress_item_loading, 10);
        sViewsWithIds.put(R.id.frame_send_comment_shadow, 11);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView8;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edittextCommentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the EditText's text changes: it reads the current text as a String and writes
        // it into commentsView.sendCommentText. If mCommentsView or its sendCommentText field is
        // null, the typed text is dropped. Once executeBindings has registered that field under id
        // 4, the set call comes back through onChangeCommentsViewSendCommentText and schedules a
        // rebind.
        @Override
        public void onChange() {
            // Inverse of commentsView.sendCommentText.get()
            //         is commentsView.sendCommentText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edittextComment);
            // localize variables for thread safety
            // commentsView.sendCommentText != null
            boolean commentsViewSendCommentTextJavaLangObjectNull = false;
            // commentsView.sendCommentText
            androidx.databinding.ObservableField<java.lang.String> commentsViewSendCommentText = null;
            // commentsView != null
            boolean commentsViewJavaLangObjectNull = false;
            // commentsView
            com.garnetec.core.controls.comments.CommentsRecyclerView commentsView = mCommentsView;



            commentsViewJavaLangObjectNull = (commentsView) != (null);
            if (commentsViewJavaLangObjectNull) {


                commentsViewSendCommentText = commentsView.sendCommentText;

                commentsViewSendCommentTextJavaLangObjectNull = (commentsViewSendCommentText) != (null);
                if (commentsViewSendCommentTextJavaLangObjectNull) {




                    commentsViewSendCommentText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 12-slot array with the views, using
     * sViewsWithIds for the slots it finds by id. The private constructor then hands those views
     * to the base class.
     */
    public PartialCommentsEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PartialCommentsEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed local fields, matching ids 0 to 7 used by
        // updateRegistration and onFieldChange. The casts fix which slot holds which view, so slot
        // numbers must stay in step with sViewsWithIds and the layout's tags.
        super(bindingComponent, root, 8
            , (android.widget.EditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[7]
            , (android.view.View) bindings[11]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags on the tagged views. setRootTag below then tags the root with
        // this binding.
        this.edittextComment.setTag(null);
        this.frameSendComment.setTag(null);
        this.frameSendCommentButton.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.relativeCancelReplyButton.setTag(null);
        this.relativeReplyPanel.setTag(null);
        this.relativeSendingIndicator.setTag(null);
        this.textReplyAuthorName.setTag(null);
        this.textSendingIndicator.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.garnetec.core.generated.callback.OnClickListener(this, 2);
        // Source ids 1 and 2 are what _internalCallbackOnClick switches on: 2 for the send button
        // and 1 for the cancel-reply button, as wired in executeBindings.
        mCallback1 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass fills every view and installs
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x800 (flag 11) and replaces any pending bits. Every view-writing
                // mask in executeBindings includes 0x800, so this one bit makes each of those
                // blocks run. It is also the only bit that installs the text watcher and click
                // listeners.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, meaning a setter call or an observed field change is still
        // waiting for executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a variable by its BR id to the typed setter; the cast throws
        // ClassCastException if the value has the wrong type. Returns false for ids this layout
        // does not use and leaves the binding unchanged.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.garnetec.core.dal.dto.DataBaseItem) variable);
        }
        else if (BR.backgroundColor == variableId) {
            setBackgroundColor((java.lang.Integer) variable);
        }
        else if (BR.commentsView == variableId) {
            setCommentsView((com.garnetec.core.controls.comments.CommentsRecyclerView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garnetec.core.dal.dto.DataBaseItem Item) {
        // Each setter follows the same order: store the value, set its bit under the lock, notify
        // observers of this binding, then request a rebind. Item's bit 0x100 feeds only the 0xd00
        // block, which recomputes whether frameSendComment is shown.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setBackgroundColor(@Nullable java.lang.Integer BackgroundColor) {
        // Bit 0x200 appears only in mask 0xa00, so a color change on its own repaints the frame
        // background and leaves every other view untouched.
        this.mBackgroundColor = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.backgroundColor);
        super.requestRebind();
    }
    @Override
    public void setCommentsView(@Nullable com.garnetec.core.controls.comments.CommentsRecyclerView CommentsView) {
        // Bit 0x400 is in every mask that reads commentsView. Swapping the view therefore rereads
        // all eight of its fields, moves the registrations to the new field objects and recomputes
        // the frame's visibility.
        this.mCommentsView = CommentsView;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.commentsView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a field registered under localFieldId changes. Each case sets bit 1 << id,
        // the bit that executeBindings tests for that field. Returning true tells the base class
        // to schedule a rebind; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCommentsViewShowSendingIndicator((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCommentsViewAccentColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeCommentsViewReplyAuthorName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeCommentsViewShowReplyPanel((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeCommentsViewSendCommentText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeCommentsViewAllowSendComment((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeCommentsViewSendCommentHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeCommentsViewSendingIndicatorText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentsViewShowSendingIndicator(androidx.databinding.ObservableField<java.lang.Boolean> CommentsViewShowSendingIndicator, int fieldId) {
        // Reacts only to BR._all, the id that ObservableField.set notifies with. Any other
        // property id is ignored and no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentsViewAccentColor(androidx.databinding.ObservableField<java.lang.Integer> CommentsViewAccentColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentsViewReplyAuthorName(androidx.databinding.ObservableField<java.lang.String> CommentsViewReplyAuthorName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentsViewShowReplyPanel(androidx.databinding.ObservableField<java.lang.Boolean> CommentsViewShowReplyPanel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentsViewSendCommentText(androidx.databinding.ObservableField<java.lang.String> CommentsViewSendCommentText, int fieldId) {
        // The inverse listener's own write also sets this bit, so typed text passes back through
        // executeBindings into TextViewBindingAdapter.setText with the string the EditText already
        // holds.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentsViewAllowSendComment(androidx.databinding.ObservableField<java.lang.Boolean> CommentsViewAllowSendComment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentsViewSendCommentHint(androidx.databinding.ObservableField<java.lang.String> CommentsViewSendCommentHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentsViewSendingIndicatorText(androidx.databinding.ObservableField<java.lang.String> CommentsViewSendingIndicatorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears mDirtyFlags under the lock, so changes made while the views are being
        // written set fresh bits and cause another pass instead of being lost. The local copy then
        // gains branch bits (0x1000 and up) that last only for this pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults matter only for skipped groups, because each group that runs recomputes its
        // values. A null commentsView makes the booleans false, the texts null and the
        // visibilities GONE.
        int commentsViewShowSendingIndicatorViewVISIBLEViewGONE = 0;
        boolean commentsViewShowReplyPanelBoolean1 = false;
        boolean commentsViewIsVisible = false;
        java.lang.Integer commentsViewAccentColorGet = null;
        com.garnetec.core.dal.dto.DataBaseItem item = mItem;
        java.lang.Integer backgroundColor = mBackgroundColor;
        java.lang.String commentsViewSendCommentTextGet = null;
        boolean allowComment = false;
        java.lang.String commentsViewSendCommentHintGet = null;
        java.lang.String itemCollectionName = null;
        com.garnetec.core.controls.comments.CommentsRecyclerView commentsView = mCommentsView;
        java.lang.String commentsViewSendingIndicatorText1 = null;
        java.lang.String commentsViewReplyAuthorName2 = null;
        boolean commentsViewShowSendingIndicatorBoolean1 = false;
        androidx.databinding.ObservableField<java.lang.Integer> commentsViewAccentColor = null;
        androidx.databinding.ObservableField<java.lang.Boolean> commentsViewShowSendingIndicator = null;
        androidx.databinding.ObservableField<java.lang.Boolean> commentsViewShowReplyPanel = null;
        // commentsView.sendCommentHint
        androidx.databinding.ObservableField<java.lang.String> commentsViewSendCommentHint1 = null;
        // commentsView.replyAuthorName
        androidx.databinding.ObservableField<java.lang.String> commentsViewReplyAuthorName1 = null;
        // commentsView.allowSendComment
        androidx.databinding.ObservableField<java.lang.Boolean> commentsViewAllowSendComment1 = null;
        // commentsView.allowSendComment.get()
        java.lang.Boolean commentsViewAllowSendCommentBoolean = null;
        java.lang.Boolean commentsViewShowReplyPanelBoolean = null;
        java.lang.Boolean commentsViewShowSendingIndicatorBoolean = null;
        // commentsView.sendingIndicatorText
        androidx.databinding.ObservableField<java.lang.String> commentsViewSendingIndicatorText2 = null;
        // commentsView.sendCommentText
        androidx.databinding.ObservableField<java.lang.String> commentsViewSendCommentText1 = null;
        // CommentsManager.getInstance().isAccessibleAndEnabledForCollectionAndItem(...)
        boolean collectionAccessibleBoolean = false;
        // collectionAccessible && commentsView.isVisible()
        boolean collectionAccessibleCommentsViewIsVisible = false;
        // collectionAccessible && commentsView.isVisible() ? View.VISIBLE : View.GONE
        int collectionAccessibleViewVISIBLEViewGONE = 0;
        int commentsViewShowReplyPanelViewGONEViewVISIBLE = 0;
        float commentsViewAllowSendCommentViewALPHAFloatPOINT3FFloat10F = 0;

        // Mask 0xd00 means item, commentsView or a full refresh. Example: setItem alone gives
        // 0x100, and 0x100 & 0xd00 is nonzero, so accessibility is checked again.
        // setBackgroundColor alone gives 0x200, which misses this mask. A null item passes a null
        // collection name and a null CommentingItem to CommentsManager.
        if ((dirtyFlags & 0xd00L) != 0) {



                    // read item == null? null : item.getCollectionName()
                    itemCollectionName = (((item) == (null)) ? (null) : (item.getCollectionName()));


                    // read com.garnetec.core.utilities.comments.CommentsManager.getInstance().isAccessibleAndEnabledForCollectionAndItem(item == null? null : item.getCollectionName(), (com.garnetec.core.utilities.comments.dto.CommentingItem) item)
                    collectionAccessibleBoolean = com.garnetec.core.utilities.comments.CommentsManager.getInstance().isAccessibleAndEnabledForCollectionAndItem(itemCollectionName, ((com.garnetec.core.utilities.comments.dto.CommentingItem) (item)));

                // Records which way the && below will go: bit 0x2000 when accessible, so that
                // commentsView.isVisible() is read only then, and bit 0x1000 otherwise.
                if ((dirtyFlags & 0xd00L) != 0) {
                    if (collectionAccessibleBoolean) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
        }
        // Mask 0xcff means any of the eight commentsView fields (bits 0x1 to 0x80), commentsView
        // itself or a full refresh. Each inner block adds its own field bit to 0xc00.
        if ((dirtyFlags & 0xcffL) != 0) {


                // Group for showSendingIndicator. updateRegistration(0, ...) moves the listener to
                // the current field object, or drops it when commentsView is null, so later set
                // calls on that field return as local field 0.
                if ((dirtyFlags & 0xc01L) != 0) {

                        // read commentsView != null ? commentsView.showSendingIndicator : null
                        commentsViewShowSendingIndicator = (((commentsView) != (null)) ? (commentsView.showSendingIndicator) : (null));
                    updateRegistration(0, commentsViewShowSendingIndicator);


                    if (commentsViewShowSendingIndicator != null) {
                        // read commentsView.showSendingIndicator.get()
                        commentsViewShowSendingIndicatorBoolean = commentsViewShowSendingIndicator.get();
                    }

                        // read safeUnbox(commentsView.showSendingIndicator.get())
                        commentsViewShowSendingIndicatorBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(commentsViewShowSendingIndicatorBoolean);

                    if ((dirtyFlags & 0xc01L) != 0) {
                        if (commentsViewShowSendingIndicatorBoolean1) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }


                        // read commentsViewShowSendingIndicatorBoolean1 ? View.VISIBLE : View.GONE
                        commentsViewShowSendingIndicatorViewVISIBLEViewGONE = ((commentsViewShowSendingIndicatorBoolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // accentColor and allowSendComment share one group because setAccentActive uses
                // both. A change in either one (0x2 or 0x20) recomputes both values and rewrites
                // the icon.
                if ((dirtyFlags & 0xc22L) != 0) {

                        // read commentsView != null ? commentsView.accentColor : null
                        commentsViewAccentColor = (((commentsView) != (null)) ? (commentsView.accentColor) : (null));
                        // read commentsView != null ? commentsView.allowSendComment : null
                        commentsViewAllowSendComment1 = (((commentsView) != (null)) ? (commentsView.allowSendComment) : (null));
                    updateRegistration(1, commentsViewAccentColor);
                    updateRegistration(5, commentsViewAllowSendComment1);


                    if (commentsViewAccentColor != null) {
                        // read commentsView.accentColor.get()
                        commentsViewAccentColorGet = commentsViewAccentColor.get();
                    }
                    if (commentsViewAllowSendComment1 != null) {
                        // read commentsView.allowSendComment.get()
                        commentsViewAllowSendCommentBoolean = commentsViewAllowSendComment1.get();
                    }

                        // read safeUnbox(commentsViewAllowSendCommentBoolean)
                        allowComment = androidx.databinding.ViewDataBinding.safeUnbox(commentsViewAllowSendCommentBoolean);

                    // allowComment is the safeUnbox of the Boolean, so a null field or a null
                    // value counts as false. The alpha passed on is 1.0F when allowComment is true
                    // and 0.3F otherwise.
                    if ((dirtyFlags & 0xc22L) != 0) {
                        if (allowComment) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }


                        // read allowComment ? 1.0F : 0.3F
                        commentsViewAllowSendCommentViewALPHAFloatPOINT3FFloat10F = ((allowComment) ? (1.0F) : (0.3F));
                }
                // A null commentsView or a null field leaves the author name null, and setText
                // writes that null to textReplyAuthorName.
                if ((dirtyFlags & 0xc04L) != 0) {

                        // read commentsView != null ? commentsView.replyAuthorName : null
                        commentsViewReplyAuthorName1 = (((commentsView) != (null)) ? (commentsView.replyAuthorName) : (null));
                    updateRegistration(2, commentsViewReplyAuthorName1);


                    if (commentsViewReplyAuthorName1 != null) {
                        // read commentsView.replyAuthorName.get()
                        commentsViewReplyAuthorName2 = commentsViewReplyAuthorName1.get();
                    }
                }
                // relativeReplyPanel gets View.VISIBLE when showReplyPanel is true, and View.GONE
                // when it is false, null or unreachable.
                if ((dirtyFlags & 0xc08L) != 0) {

                        // read commentsView != null ? commentsView.showReplyPanel : null
                        commentsViewShowReplyPanel = (((commentsView) != (null)) ? (commentsView.showReplyPanel) : (null));
                    updateRegistration(3, commentsViewShowReplyPanel);


                    if (commentsViewShowReplyPanel != null) {
                        // read commentsView.showReplyPanel.get()
                        commentsViewShowReplyPanelBoolean = commentsViewShowReplyPanel.get();
                    }

                        // read safeUnbox(commentsView.showReplyPanel.get())
                        commentsViewShowReplyPanelBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(commentsViewShowReplyPanelBoolean);

                    if ((dirtyFlags & 0xc08L) != 0) {
                        if (commentsViewShowReplyPanelBoolean1) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                        // read commentsViewShowReplyPanelBoolean1 ? View.VISIBLE : View.GONE
                        commentsViewShowReplyPanelViewGONEViewVISIBLE = ((commentsViewShowReplyPanelBoolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xc10L) != 0) {

                        // read commentsView != null ? commentsView.sendCommentText : null
                        commentsViewSendCommentText1 = (((commentsView) != (null)) ? (commentsView.sendCommentText) : (null));
                    updateRegistration(4, commentsViewSendCommentText1);


                    if (commentsViewSendCommentText1 != null) {
                        // read commentsView.sendCommentText.get()
                        commentsViewSendCommentTextGet = commentsViewSendCommentText1.get();
                    }
                }
                if ((dirtyFlags & 0xc40L) != 0) {

                        // read commentsView != null ? commentsView.sendCommentHint : null
                        commentsViewSendCommentHint1 = (((commentsView) != (null)) ? (commentsView.sendCommentHint) : (null));
                    updateRegistration(6, commentsViewSendCommentHint1);


                    if (commentsViewSendCommentHint1 != null) {
                        // read commentsView.sendCommentHint.get()
                        commentsViewSendCommentHintGet = commentsViewSendCommentHint1.get();
                    }
                }
                // sendingIndicatorText feeds only the text of textSendingIndicator. The panel's
                // visibility comes separately from showSendingIndicator.
                if ((dirtyFlags & 0xc80L) != 0) {

                        // read commentsView != null ? commentsView.sendingIndicatorText : null
                        commentsViewSendingIndicatorText2 = (((commentsView) != (null)) ? (commentsView.sendingIndicatorText) : (null));
                    updateRegistration(7, commentsViewSendingIndicatorText2);


                    if (commentsViewSendingIndicatorText2 != null) {
                        // read commentsView.sendingIndicatorText.get()
                        commentsViewSendingIndicatorText1 = commentsViewSendingIndicatorText2.get();
                    }
                }
        }

        // Only the accessible branch above sets this bit, so isVisible() is never called for an
        // inaccessible collection, just as && would short-circuit. A null commentsView counts as
        // not visible.
        if ((dirtyFlags & 0x2000L) != 0) {



                    // read commentsView != null ? commentsView.isVisible() : false
                    commentsViewIsVisible = (((commentsView) != (null)) ? (commentsView.isVisible()) : (false));
        }

        // frameSendComment is shown only when the item's collection is accessible and commentsView
        // reports that it is visible. Example: accessible true and isVisible false give false,
        // hence View.GONE.
        if ((dirtyFlags & 0xd00L) != 0) {

                    // read collectionAccessibleBoolean && commentsView.isVisible()
                    collectionAccessibleCommentsViewIsVisible = (collectionAccessibleBoolean) && (commentsViewIsVisible);

                if ((dirtyFlags & 0xd00L) != 0) {
                    if (collectionAccessibleCommentsViewIsVisible) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read collectionAccessibleCommentsViewIsVisible ? View.VISIBLE : View.GONE
                    collectionAccessibleViewVISIBLEViewGONE = ((collectionAccessibleCommentsViewIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xc40L) != 0) {

            // From here on the views are written. Each write is guarded by the same mask used to
            // compute its value, so a view is touched only when one of its inputs changed or on a
            // full refresh.
            this.edittextComment.setHint(commentsViewSendCommentHintGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edittextComment, commentsViewSendCommentTextGet);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // Runs only on a full refresh (0x800). The text watcher calls
            // edittextCommentandroidTextAttrChanged after each edit, and the two buttons get the
            // click callbacks built in the constructor.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edittextComment, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edittextCommentandroidTextAttrChanged);
            this.frameSendCommentButton.setOnClickListener(mCallback2);
            this.relativeCancelReplyButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            // A null backgroundColor unboxes to 0 before Converters turns it into a ColorDrawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.frameSendComment, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(backgroundColor)));
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            this.frameSendComment.setVisibility(collectionAccessibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc22L) != 0) {

            // Passes the raw Boolean (possibly null), the 1.0F or 0.3F alpha and the accent color
            // Integer to setAccentActive for the send icon.
            com.garnetec.core.binding.BindingAdapters.setAccentActive(this.mboundView8, commentsViewAllowSendCommentBoolean, commentsViewAllowSendCommentViewALPHAFloatPOINT3FFloat10F, commentsViewAccentColorGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            this.relativeReplyPanel.setVisibility(commentsViewShowReplyPanelViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            this.relativeSendingIndicator.setVisibility(commentsViewShowSendingIndicatorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textReplyAuthorName, commentsViewReplyAuthorName2);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSendingIndicator, commentsViewSendingIndicatorText1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 2 sends the comment and source 1 cancels the reply. If mCommentsView is null at
        // click time the click does nothing, and any other id is ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // commentsView
                com.garnetec.core.controls.comments.CommentsRecyclerView commentsView = mCommentsView;
                if ((commentsView) != (null)) {

                        // commentsView.sendComment()
                        commentsView.sendComment();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // commentsView
                com.garnetec.core.controls.comments.CommentsRecyclerView commentsView = mCommentsView;
                if ((commentsView) != (null)) {

                        // commentsView.cancelReply()
                        commentsView.cancelReply();
                }
                break;
            }
        }
    }
    // Listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Both listeners route clicks back into this binding with their source id; they are created
     * once in the constructor and reused on every full refresh.
     */
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commentsView.showSendingIndicator
        flag 1 (0x2L): commentsView.accentColor
        flag 2 (0x4L): commentsView.replyAuthorName
        flag 3 (0x8L): commentsView.showReplyPanel
        flag 4 (0x10L): commentsView.sendCommentText
        flag 5 (0x20L): commentsView.allowSendComment
        flag 6 (0x40L): commentsView.sendCommentHint
        flag 7 (0x80L): commentsView.sendingIndicatorText
        flag 8 (0x100L): item
        flag 9 (0x200L): backgroundColor
        flag 10 (0x400L): commentsView
        flag 11 (0x800L): null
        flag 12 (0x1000L): collectionAccessible ? commentsView.isVisible() : false
        flag 13 (0x2000L): collectionAccessible ? commentsView.isVisible() : false
        flag 14 (0x4000L): collectionAccessible && commentsView.isVisible() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): collectionAccessible && commentsView.isVisible() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): commentsViewShowReplyPanelBoolean1 ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): commentsViewShowReplyPanelBoolean1 ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): allowComment ? 1.0F : 0.3F
        flag 19 (0x80000L): allowComment ? 1.0F : 0.3F
        flag 20 (0x100000L): commentsViewShowSendingIndicatorBoolean1 ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): commentsViewShowSendingIndicatorBoolean1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
