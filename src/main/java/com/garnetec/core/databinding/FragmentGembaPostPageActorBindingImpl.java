/*
 * Binds a Gemba post page layout to a feed post item, a page actor and a comments list view, and
 * turns three view clicks into navigation or a like toggle. Each setter stores its value, sets a
 * bit in a shared dirty-flag word under the object's lock and asks for a rebind. executeBindings
 * later takes and clears that word and writes only the text, visibility, icon and comment settings
 * whose inputs changed. Changes reported by the observed actor come in through onFieldChange and
 * set the same bits. Two included layouts, comment delete indicator and comment edit, get the same
 * lifecycle owner, invalidation and pending check, and are executed at the end of every pass.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.mvna.navigationactors.ContactsPageActor;

/**
 * Acts as the listener behind the three click wrappers it creates, so every bound click lands in
 * _internalCallbackOnClick with the small source id given at construction.
 */
public class FragmentGembaPostPageActorBindingImpl extends FragmentGembaPostPageActorBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    /**
     * Describes includes on the root view (slot 0): partial_comments_delete_indicator fills
     * binding slot 23 and partial_comments_edit fills slot 24 of the 27-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views found by resource id to binding slots 20, 21, 22, 25 and 26, so mapBindings can
     * place them in the array the private constructor reads.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"partial_comments_delete_indicator", "partial_comments_edit"},
            new int[] {23, 24},
            new int[] {com.garnetec.core.R.layout.partial_comments_delete_indicator, com.garnetec.core.R.layout.partial_comments_edit});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garnetec.core.R.id.include_internal_toolbar, 20);
        sViewsWithIds.put(com.garnetec.core.R.id.frame_page_loading, 21);
        sViewsWithIds.put(com.garnetec.core.R.id.partial_forbidden_error_placeholder, 22);
        sViewsWithIds.put(com.garnetec.core.R.id.swipy_comments_refresh_layout, 25);
        sViewsWithIds.put(com.garnetec.core.R.id.linear_page_content, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Container for the report, shown only when the report is neither null nor empty.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Shows the report text of the item.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Visible only when attachments are hidden and rating is enabled; any other combination hides
     * it.
     */
    @NonNull
    private final android.view.View mboundView13;
    /**
     * Shown when the actor reports rating enabled; a click on it toggles the like state.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView14;
    /**
     * Shows the like count for the item.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Uses the same visibility as the comments layout, so the two always appear or vanish
     * together.
     */
    @NonNull
    private final android.view.View mboundView18;
    /**
     * Shows the item's preformatted date string, while the published-at view gets the Date itself.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Container for the task, hidden when the task is null or empty.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Click on mboundView14; source id 3, which toggles the like.
     */
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Click on the attachment layout; source id 2, which opens attachments through the actor.
     */
    private final android.view.View.OnClickListener mCallback7;

    /**
     * Builds the 27-slot view array from the inflated tree and hands it to the private
     * constructor, which unpacks it by index.
     */
    public FragmentGembaPostPageActorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentGembaPostPageActorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable slots (0 to 3) used by updateRegistration and
        // onFieldChange; the casts must match what the layout put at each index or construction
        // fails with a ClassCastException.
        super(bindingComponent, root, 4
            , (com.garnetec.core.controls.comments.CommentsRecyclerView) bindings[19]
            , (android.view.View) bindings[21]
            , (android.widget.ImageView) bindings[15]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.view.View) bindings[20]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.garnetec.core.databinding.PartialCommentsDeleteIndicatorBinding) bindings[23]
            , (com.garnetec.core.databinding.PartialCommentsEditBinding) bindings[24]
            , (android.view.View) bindings[22]
            , (com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that were on the bound views once they are mapped, before any value is
        // bound.
        this.commentsLayout.setTag(null);
        this.imageLikeIcon.setTag(null);
        this.imageUserProfileIcon.setTag(null);
        this.linearAttachmentLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.nestedScrollView.setTag(null);
        // Links the two included bindings to this one so their rebind requests run through this
        // binding.
        setContainedBinding(this.partialCommentsDeleteIndicator);
        setContainedBinding(this.partialCommentsEdit);
        this.textGemboFeedItemAuthor.setTag(null);
        this.textGemboFeedItemTitle.setTag(null);
        this.textReadCount.setTag(null);
        this.textSocialFeedItemPublishedAtTime.setTag(null);
        // Tags the root with this binding so it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback6 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.garnetec.core.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.garnetec.core.generated.callback.OnClickListener(this, 2);
        // Forces the first pass to bind everything, including the click listeners that are
        // attached only when bit 0x40 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x40 is in every mask executeBindings tests, so
                // it alone selects every branch.
                mDirtyFlags = 0x40L;
        }
        partialCommentsDeleteIndicator.invalidateAll();
        partialCommentsEdit.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first, then each included binding, so pending work inside
            // either include also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (partialCommentsDeleteIndicator.hasPendingBindings()) {
            return true;
        }
        if (partialCommentsEdit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter; any other id leaves state untouched and
        // returns false so the caller knows it was not handled.
        if (com.garnetec.core.BR.item == variableId) {
            setItem((com.garnetec.core.dal.dto.GembaFeedPostItem) variable);
        }
        else if (com.garnetec.core.BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.GembaPostPageActor) variable);
        }
        else if (com.garnetec.core.BR.commentsView == variableId) {
            setCommentsView((com.garnetec.core.controls.comments.CommentsRecyclerView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garnetec.core.dal.dto.GembaFeedPostItem Item) {
        // The item is stored but not observed, so later changes inside it show only after setItem
        // is called again or all bindings are invalidated.
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x10 marks the item as changed and selects every branch masked with 0x50, 0x51
            // or 0x59.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.garnetec.core.BR.item);
        super.requestRebind();
    }
    @Override
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.GembaPostPageActor ItemParent) {
        // Moves observation of slot 0 to the new actor before storing it, so changes on the old
        // actor no longer reach this binding; null simply drops the observer.
        updateRegistration(0, ItemParent);
        this.mItemParent = ItemParent;
        synchronized(this) {
            // Bit 0x1 selects the actor-driven branches masked with 0x41, 0x51 or 0x59.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.garnetec.core.BR.itemParent);
        super.requestRebind();
    }
    @Override
    public void setCommentsView(@Nullable com.garnetec.core.controls.comments.CommentsRecyclerView CommentsView) {
        this.mCommentsView = CommentsView;
        synchronized(this) {
            // Bit 0x20 is read only by the 0x60 branch, which passes the comments view to both
            // includes.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.garnetec.core.BR.commentsView);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both includes so their lifecycle-aware bindings follow the same
        // owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        partialCommentsDeleteIndicator.setLifecycleOwner(lifecycleOwner);
        partialCommentsEdit.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the actor as GembaPostPageActor and slot 3 is the same actor as
        // BaseNavigationActor, so one change on it can set both 0x1 and 0x8; unknown slots return
        // false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemParent((com.garnetec.core.mvna.navigationactors.GembaPostPageActor) object, fieldId);
            case 1 :
                return onChangePartialCommentsEdit((com.garnetec.core.databinding.PartialCommentsEditBinding) object, fieldId);
            case 2 :
                return onChangePartialCommentsDeleteIndicator((com.garnetec.core.databinding.PartialCommentsDeleteIndicatorBinding) object, fieldId);
            case 3 :
                return onChangeBaseNavigationActorItemParent((com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemParent(com.garnetec.core.mvna.navigationactors.GembaPostPageActor ItemParent, int fieldId) {
        // Only a whole-object change (BR._all) marks the actor dirty; a single-property
        // notification returns false and leaves the views as they are.
        if (fieldId == com.garnetec.core.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePartialCommentsEdit(com.garnetec.core.databinding.PartialCommentsEditBinding PartialCommentsEdit, int fieldId) {
        // Bit 0x2 is set here on a whole-object change from the edit include.
        if (fieldId == com.garnetec.core.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePartialCommentsDeleteIndicator(com.garnetec.core.databinding.PartialCommentsDeleteIndicatorBinding PartialCommentsDeleteIndicator, int fieldId) {
        // Bit 0x4 is set here on a whole-object change from the delete-indicator include.
        if (fieldId == com.garnetec.core.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseNavigationActorItemParent(com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor BaseNavigationActorItemParent, int fieldId) {
        // Bit 0x8 is part of the 0x59 mask only, so a change through slot 3 re-runs the read-count
        // binding and the slot 3 registration.
        if (fieldId == com.garnetec.core.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock so a setter running meanwhile sets fresh bits
        // for the next pass. Low bits mean: 0x1 actor, 0x8 actor via slot 3, 0x10 item, 0x20
        // comments view, 0x40 everything. Higher bits are set locally to record which side of each
        // condition was taken.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnetec.core.dal.dto.GembaFeedPostItem item = mItem;
        com.garnetec.core.mvna.navigationactors.GembaPostPageActor itemParent = mItemParent;
        com.garnetec.core.controls.comments.CommentsRecyclerView commentsView = mCommentsView;
        java.lang.String itemCollectionName = null;
        java.lang.String itemArea = null;
        java.lang.String itemTask = null;
        java.util.Date itemCreatedAtDate = null;
        java.lang.String itemTitle = null;
        java.lang.String itemDateString = null;
        java.lang.Integer itemOwnerId = null;
        java.lang.String itemReport = null;
        java.lang.String itemId = null;
        boolean itemIsNull = false;
        boolean commentsManagerIsEnabledForCollectionAndItem = false;
        boolean itemTaskIsNull = false;
        boolean itemReportIsNull = false;
        int nestedScrollViewViewGONEViewVISIBLE = 0;
        int commentsLayoutViewVISIBLEViewGONE = 0;
        boolean itemShowAttachments = false;
        int linearAttachmentLayoutViewVISIBLEViewGONE = 0;
        java.lang.String itemParentCommentId = null;
        boolean itemParentScrollToCommentOnOpen = false;
        boolean itemParentRatingEnabled = false;
        int mboundView14ViewVISIBLEViewGONE = 0;
        com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor baseNavigationActorItemParent = null;
        boolean itemReportIsEmpty = false;
        boolean itemParentRatingDisabled = false;
        boolean itemTaskIsEmpty = false;
        boolean itemReportIsNullOrEmpty = false;
        boolean itemTaskIsNullOrEmpty = false;
        int mboundView10ViewGONEViewVISIBLE = 0;
        int mboundView8ViewGONEViewVISIBLE = 0;
        boolean itemShowAttachmentsOrRatingDisabled = false;
        int mboundView13ViewGONEViewVISIBLE = 0;

        // Reads all values first and writes views afterwards; 0x59 covers item, actor, slot 3
        // actor and full invalidation.
        if ((dirtyFlags & 0x59L) != 0) {


            // All item fields stay null when item is null, and itemIsNull then hides the scroll
            // view.
            if ((dirtyFlags & 0x50L) != 0) {
                    if (item != null) {
                        // read item.collectionName
                        itemCollectionName = item.getCollectionName();
                        // read item.area
                        itemArea = item.getArea();
                        // read item.task
                        itemTask = item.getTask();
                        // read item.createdAtDate
                        itemCreatedAtDate = item.getCreatedAtDate();
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.dateString
                        itemDateString = item.getDateString();
                        // read item.ownerId
                        itemOwnerId = item.getOwnerId();
                        // read item.report
                        itemReport = item.getReport();
                        // read item.id
                        itemId = item.getId();
                    }
                    // read item == null
                    itemIsNull = (item) == (null);
                    // Branch bits record which side of a condition was taken; of these, only
                    // 0x2000, 0x8000 and 0x200000 are tested later, to decide whether a follow-up
                    // value must be read.
                    if((dirtyFlags & 0x50L) != 0) {
                        if(itemIsNull) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read CommentsManager.getInstance().isEnabledForCollectionAndItem(item.collectionName, item)
                    commentsManagerIsEnabledForCollectionAndItem = com.garnetec.core.utilities.comments.CommentsManager.getInstance().isEnabledForCollectionAndItem(itemCollectionName, item);
                    // read item.task == null
                    itemTaskIsNull = (itemTask) == (null);
                    // read item.report == null
                    itemReportIsNull = (itemReport) == (null);
                    // read item == null ? View.GONE : View.VISIBLE
                    nestedScrollViewViewGONEViewVISIBLE = ((itemIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                if((dirtyFlags & 0x50L) != 0) {
                    if(commentsManagerIsEnabledForCollectionAndItem) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x50L) != 0) {
                    if(itemTaskIsNull) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x50L) != 0) {
                    // A non-null report sets 0x2000, which later triggers the isEmpty read; a null
                    // report never calls isEmpty.
                    if(itemReportIsNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read CommentsManager.getInstance().isEnabledForCollectionAndItem(item.collectionName, item) ? View.VISIBLE : View.GONE
                    commentsLayoutViewVISIBLEViewGONE = ((commentsManagerIsEnabledForCollectionAndItem) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    if (item != null) {
                        // read item.showAttachments
                        itemShowAttachments = item.getShowAttachments();
                    }
                // A false showAttachments sets 0x8000, the only case where the actor's rating
                // state is needed for mboundView13.
                if((dirtyFlags & 0x51L) != 0) {
                    if(itemShowAttachments) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // Attachment visibility depends on the item alone, so it is recomputed only under
                // 0x50, not for an actor-only change.
                if((dirtyFlags & 0x50L) != 0) {
                    if(itemShowAttachments) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x50L) != 0) {

                    // read item.showAttachments ? View.VISIBLE : View.GONE
                    linearAttachmentLayoutViewVISIBLEViewGONE = ((itemShowAttachments) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // Comment id, scroll-on-open and rating state keep their defaults (null, false, false)
            // when no actor is set, which hides mboundView14.
            if ((dirtyFlags & 0x41L) != 0) {
                    if (itemParent != null) {
                        // read itemParent.commentId
                        itemParentCommentId = itemParent.getCommentId();
                        // read itemParent.scrollToCommentOnOpen
                        itemParentScrollToCommentOnOpen = itemParent.getScrollToCommentOnOpen();
                        // read itemParent.isRatingEnabled()
                        itemParentRatingEnabled = itemParent.isRatingEnabled();
                    }
                if((dirtyFlags & 0x41L) != 0) {
                    if(itemParentRatingEnabled) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read itemParent.isRatingEnabled() ? View.VISIBLE : View.GONE
                    mboundView14ViewVISIBLEViewGONE = ((itemParentRatingEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The actor is registered again in slot 3 on every pass of this block; with no actor
            // the slot gets null and observation there ends.
            if (itemParent != null) {
                baseNavigationActorItemParent = itemParent;
            }
            updateRegistration(3, baseNavigationActorItemParent);
        }
        // Runs only when the report is non-null (bit 0x2000), so isEmpty is never called on null.
        if ((dirtyFlags & 0x2000L) != 0) {
                if (itemReport != null) {
                    // read item.report.isEmpty()
                    itemReportIsEmpty = itemReport.isEmpty();
                }
        }
        // Runs only when attachments are hidden (0x8000); the rating state is read again here so
        // the negation has a value even when the 0x41 block above did not run.
        if ((dirtyFlags & 0x8000L) != 0) {
                if (itemParent != null) {
                    // read itemParent.isRatingEnabled()
                    itemParentRatingEnabled = itemParent.isRatingEnabled();
                }
            if((dirtyFlags & 0x41L) != 0) {
                if(itemParentRatingEnabled) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                // read !itemParent.isRatingEnabled()
                itemParentRatingDisabled = !itemParentRatingEnabled;
        }
        // Bit 0x200000 means the task is non-null, so isEmpty is safe to call.
        if ((dirtyFlags & 0x200000L) != 0) {
                if (itemTask != null) {
                    // read item.task.isEmpty()
                    itemTaskIsEmpty = itemTask.isEmpty();
                }
        }

        // Example: report "" gives isNull false, isEmpty true, so mboundView10 is GONE; task
        // "Check belt" gives isNull false, isEmpty false, so mboundView8 is VISIBLE; a null task
        // skips isEmpty and counts as empty.
        if ((dirtyFlags & 0x50L) != 0) {

                // read item.report == null ? true : item.report.isEmpty()
                itemReportIsNullOrEmpty = ((itemReportIsNull) ? (true) : (itemReportIsEmpty));
                // read item.task == null ? true : item.task.isEmpty()
                itemTaskIsNullOrEmpty = ((itemTaskIsNull) ? (true) : (itemTaskIsEmpty));
            if((dirtyFlags & 0x50L) != 0) {
                if(itemReportIsNullOrEmpty) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x50L) != 0) {
                if(itemTaskIsNullOrEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                mboundView10ViewGONEViewVISIBLE = ((itemReportIsNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                mboundView8ViewGONEViewVISIBLE = ((itemTaskIsNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: showAttachments false with rating enabled gives disabled false, so mboundView13
        // is VISIBLE; showAttachments true short-circuits to true and hides it whatever the actor
        // says.
        if ((dirtyFlags & 0x51L) != 0) {

                // read item.showAttachments ? true : !itemParent.isRatingEnabled()
                itemShowAttachmentsOrRatingDisabled = ((itemShowAttachments) ? (true) : (itemParentRatingDisabled));
            if((dirtyFlags & 0x51L) != 0) {
                if(itemShowAttachmentsOrRatingDisabled) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
                mboundView13ViewGONEViewVISIBLE = ((itemShowAttachmentsOrRatingDisabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Writes every item-driven view together; the comments layout gets the item id as object
        // id and the collection name as schema id.
        if ((dirtyFlags & 0x50L) != 0) {

            this.commentsLayout.setVisibility(commentsLayoutViewVISIBLEViewGONE);
            this.commentsLayout.setEnabledForItem(commentsManagerIsEnabledForCollectionAndItem);
            this.commentsLayout.setObjectId(itemId);
            this.commentsLayout.setSchemaId(itemCollectionName);
            // getDimension returns the size and text size as pixel floats from the app's dimension
            // resources.
            com.garnetec.core.binding.BindingAdapters.setUserProfileIcon(this.imageUserProfileIcon, itemOwnerId, this.imageUserProfileIcon.getResources().getDimension(com.garnetec.core.R.dimen.sfa_user_profile_icon_size), this.imageUserProfileIcon.getResources().getDimension(com.garnetec.core.R.dimen.sfa_user_profile_generated_icon_textSize));
            this.linearAttachmentLayout.setVisibility(linearAttachmentLayoutViewVISIBLEViewGONE);
            // The attachment adapter and the like-count adapter get null for their optional flags
            // and, for the count, a null actor, leaving those choices to the adapters.
            com.garnetec.core.binding.BindingAdapters.bindAttachments(this.linearAttachmentLayout, item, (java.lang.Boolean) null, (java.lang.Boolean) null);
            this.mboundView10.setVisibility(mboundView10ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, itemReport);
            com.garnetec.core.binding.BindingAdapters.setLikeItemCount(this.mboundView16, item, (com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor) null, getColorFromResource(this.mboundView16, com.garnetec.core.R.color.sfa_like_icon_active_color), getColorFromResource(this.mboundView16, com.garnetec.core.R.color.sfa_item_like_count_color), (java.lang.Boolean) null);
            this.mboundView18.setVisibility(commentsLayoutViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemDateString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemArea);
            this.mboundView8.setVisibility(mboundView8ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, itemTask);
            this.nestedScrollView.setVisibility(nestedScrollViewViewGONEViewVISIBLE);
            // Passes the item to the edit include; that include applies it in its own
            // executeBindings at the end of this pass.
            this.partialCommentsEdit.setItem(item);
            com.garnetec.core.binding.BindingAdapters.bindAuthorName(this.textGemboFeedItemAuthor, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textGemboFeedItemTitle, itemTitle);
            com.garnetec.core.binding.BindingAdapters.setPublishedAtDate(this.textSocialFeedItemPublishedAtTime, itemCreatedAtDate);
        }
        // Writes actor-driven values; the comment id and scroll flag tell the comments layout what
        // to show on open.
        if ((dirtyFlags & 0x41L) != 0) {

            this.commentsLayout.setCommentId(itemParentCommentId);
            this.commentsLayout.setScrollToCommentOnOpen(itemParentScrollToCommentOnOpen);
            this.mboundView14.setVisibility(mboundView14ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The like icon depends on both item and actor, so it is rebound when either changes.
            com.garnetec.core.binding.BindingAdapters.setLikeItemIcon(this.imageLikeIcon, item, itemParent, getColorFromResource(this.imageLikeIcon, com.garnetec.core.R.color.sfa_like_icon_active_color), getColorFromResource(this.imageLikeIcon, com.garnetec.core.R.color.sfa_like_icon_color), (java.lang.Boolean) null);
            this.mboundView13.setVisibility(mboundView13ViewGONEViewVISIBLE);
        }
        // Listeners and the edit background are set only on full invalidation, because the
        // listener objects are final and the color comes from a fixed resource.
        if ((dirtyFlags & 0x40L) != 0) {

            this.imageUserProfileIcon.setOnClickListener(mCallback6);
            this.linearAttachmentLayout.setOnClickListener(mCallback7);
            this.mboundView14.setOnClickListener(mCallback8);
            this.partialCommentsEdit.setBackgroundColor(getColorFromResource(getRoot(), com.garnetec.core.R.color.npa_background));
        }
        // Both includes get the same comments view whenever it changes or everything is
        // invalidated.
        if ((dirtyFlags & 0x60L) != 0) {

            this.partialCommentsDeleteIndicator.setCommentsView(commentsView);
            this.partialCommentsEdit.setCommentsView(commentsView);
        }
        if ((dirtyFlags & 0x59L) != 0) {

            // The read count uses the item and the slot 3 actor, so it is rebound on item, actor
            // or slot 3 changes.
            com.garnetec.core.binding.BindingAdapters.setObjectReadCount(this.textReadCount, item, baseNavigationActorItemParent, (java.lang.Boolean) null);
        }
        // Runs the includes last so values passed to them above, such as item and comments view,
        // are applied in the same pass.
        executeBindingsOn(partialCommentsDeleteIndicator);
        executeBindingsOn(partialCommentsEdit);
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.garnetec.core.dal.dto.GembaFeedPostItem item = mItem;
        // itemParent
        com.garnetec.core.mvna.navigationactors.GembaPostPageActor itemParent = mItemParent;
        // itemParent != null
        boolean itemParentJavaLangObjectNull = false;



        // Values are copied to locals first so a setter on another thread cannot change them
        // partway through one click.
        switch(sourceId) {
            // Profile icon: with an actor present, opens the author's contact page through the
            // actor's navigation controller; nothing happens without both actor and item.
            case 1: {
                itemParentJavaLangObjectNull = (itemParent) != (null);
                if (itemParentJavaLangObjectNull) {

                    com.garnetec.core.mvna.interfaces.NavigationController itemParentNavigationController = itemParent.getNavigationController();
                    if ((item) != (null)) {
                        ContactsPageActor.navigate(itemParentNavigationController, item.getAuthorProfile());
                    }
                }
                break;
            }
            // Attachment layout: asks the actor to show attachments for the current item, which is
            // passed even when it is null.
            case 2: {
                itemParentJavaLangObjectNull = (itemParent) != (null);
                if (itemParentJavaLangObjectNull) {
                    itemParent.navigateToAttachments(item);
                }
                break;
            }
            case 3: {
                com.garnetec.core.dal.RatingsManager.getInstance();
                // RatingsManager.getInstance() != null
                boolean ratingsManagerInstanceJavaLangObjectNull = (com.garnetec.core.dal.RatingsManager.getInstance()) != (null);
                // mboundView14: toggles the like on the current item only when the ratings manager
                // instance exists.
                if (ratingsManagerInstanceJavaLangObjectNull) {
                    com.garnetec.core.dal.RatingsManager.getInstance().toggleLikeState(item);
                }



                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
