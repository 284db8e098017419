/*
 * Binds a video catalog item, its owning video page actor and a comments list view onto a video
 * page layout that embeds two included comment partials. Each setter stores its value, ORs a bit
 * into mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and
 * clears those bits, recomputes only the values whose inputs are marked, pushes them to the views
 * and then runs the two included bindings. Of the three variables, only itemParent is registered
 * for change notifications, so a change inside item shows only when setItem runs again. Two click
 * listeners report back through _internalCallbackOnClick, which reads the current item at click
 * time to open the player or toggle the like state.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;

/**
 * Implements the callback listener interface so the two click listeners built in the constructor
 * can report their source id back to _internalCallbackOnClick.
 */
public class FragmentVideoPageActorBindingImpl extends FragmentVideoPageActorBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for all 21 binding slots; the root at index 0 holds the two included layouts,
        // whose bindings land in slots 16 and 17 of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"partial_comments_delete_indicator", "partial_comments_edit"},
            new int[] {16, 17},
            new int[] {com.garnetec.core.R.layout.partial_comments_delete_indicator, com.garnetec.core.R.layout.partial_comments_edit});
        // Views that have ids but no binding expression; each id maps to its slot in the bindings
        // array, e.g. the refresh layout to slot 18, which the constructor casts and hands to the
        // base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garnetec.core.R.id.frame_page_loading, 14);
        sViewsWithIds.put(com.garnetec.core.R.id.partial_forbidden_error_placeholder, 15);
        sViewsWithIds.put(com.garnetec.core.R.id.swipy_comments_refresh_layout, 18);
        sViewsWithIds.put(com.garnetec.core.R.id.linear_page_content, 19);
        sViewsWithIds.put(com.garnetec.core.R.id.image_video_catalog_item_published_at, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback22;
    /**
     * mCallback22 carries source id 1 and mCallback23 source id 2; both are attached to their
     * views only on a full-invalidate pass of executeBindings.
     */
    private final android.view.View.OnClickListener mCallback23;

    public FragmentVideoPageActorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 21-slot array, using sViewsWithIds for
        // id-only views and sIncludes for the two included bindings; the private constructor then
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentVideoPageActorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: id 0 for itemParent and ids 1 and 2 for the
        // two included bindings, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.garnetec.core.controls.comments.CommentsRecyclerView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.garnetec.core.databinding.PartialCommentsDeleteIndicatorBinding) bindings[16]
            , (com.garnetec.core.databinding.PartialCommentsEditBinding) bindings[17]
            , (android.view.View) bindings[15]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.garnetec.core.controls.StatefullDraweeView) bindings[3]
            , (com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Each bound view's tag is cleared once the view has been mapped into its slot.
        this.commentsLayout.setTag(null);
        this.frameVideoCatalogItemThumbnail.setTag(null);
        this.imageLikeIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.nestedScrollView.setTag(null);
        // Registers both included bindings as contained in this one; invalidateAll,
        // hasPendingBindings and setLifecycleOwner below also forward to them explicitly.
        setContainedBinding(this.partialCommentsDeleteIndicator);
        setContainedBinding(this.partialCommentsEdit);
        this.relativeVideoCatalogItemPublishedAt.setTag(null);
        this.simpledraweeVideoCatalogItemThumbnail.setTag(null);
        this.textVideoCatalogItemDescription.setTag(null);
        this.textVideoCatalogItemPublishedAtTime.setTag(null);
        this.textVideoCatalogItemTitle.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback23 = new com.garnetec.core.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // Called last so both final listener fields exist before the first pass, which is the pass
        // that attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, replacing any bits already set; 0x20 alone falls
                // inside every mask tested in executeBindings (0x28, 0x21, 0x20, 0x29, 0x30), so
                // it forces every block to run.
                mDirtyFlags = 0x20L;
        }
        // Forwarded so the included partials are redrawn on the same full pass.
        partialCommentsDeleteIndicator.invalidateAll();
        partialCommentsEdit.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        if (BR.item == variableId) {
            setItem((com.garnetec.core.dal.dto.VideoCatalogItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.VideoPageActor) variable);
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
    public void setItem(@Nullable com.garnetec.core.dal.dto.VideoCatalogItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.VideoPageActor ItemParent) {
        updateRegistration(0, ItemParent);
        this.mItemParent = ItemParent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemParent);
        super.requestRebind();
    }
    @Override
    public void setCommentsView(@Nullable com.garnetec.core.controls.comments.CommentsRecyclerView CommentsView) {
        this.mCommentsView = CommentsView;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.commentsView);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        partialCommentsDeleteIndicator.setLifecycleOwner(lifecycleOwner);
        partialCommentsEdit.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemParent((com.garnetec.core.mvna.navigationactors.VideoPageActor) object, fieldId);
            case 1 :
                return onChangePartialCommentsEdit((com.garnetec.core.databinding.PartialCommentsEditBinding) object, fieldId);
            case 2 :
                return onChangePartialCommentsDeleteIndicator((com.garnetec.core.databinding.PartialCommentsDeleteIndicatorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemParent(com.garnetec.core.mvna.navigationactors.VideoPageActor ItemParent, int fieldId) {
        // Only a whole-object notification (BR._all) marks itemParent dirty; a notification for a
        // single property returns false and leaves the views unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePartialCommentsEdit(com.garnetec.core.databinding.PartialCommentsEditBinding PartialCommentsEdit, int fieldId) {
        // Bits 0x2 and 0x4 appear in none of the masks in executeBindings, so they only make
        // hasPendingBindings true and lead to a pass that ends by running the included bindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePartialCommentsDeleteIndicator(com.garnetec.core.databinding.PartialCommentsDeleteIndicatorBinding PartialCommentsDeleteIndicator, int fieldId) {
        if (fieldId == BR._all) {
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
        // Flags are copied and cleared in one locked step, so a setter running during this pass
        // sets fresh bits for the next pass and none are lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read into locals once, after the flags are taken; a value set after this
        // point is picked up on the next pass.
        com.garnetec.core.dal.dto.VideoCatalogItem item = mItem;
        com.garnetec.core.mvna.navigationactors.VideoPageActor itemParent = mItemParent;
        com.garnetec.core.controls.comments.CommentsRecyclerView commentsView = mCommentsView;
        java.lang.String itemCollectionName = null;
        java.lang.String itemSubtitle = null;
        java.util.Date itemPublishedAtDate = null;
        java.lang.String itemTitle = null;
        java.lang.String itemImageFileId = null;
        java.lang.String itemId = null;
        boolean itemNull = false;
        boolean commentsEnabled = false;
        boolean itemSubtitleNull = false;
        boolean itemPublishedAtNull = false;
        boolean itemTitleNull = false;
        boolean itemImageFileIdNull = false;
        int itemNullGONEVISIBLE = 0;
        int commentsEnabledVISIBLEGONE = 0;
        int itemPublishedAtNullGONEVISIBLE = 0;
        int itemImageFileIdNullGONEVISIBLE = 0;
        java.lang.String commentsLayoutCommentId = null;
        boolean commentsLayoutScrollToCommentOnOpen = false;
        boolean itemParentRatingEnabled = false;
        int itemParentRatingEnabledVISIBLEGONE = 0;
        boolean itemSubtitleEmpty = false;
        boolean itemTitleEmpty = false;
        boolean itemSubtitleNullOrEmpty = false;
        boolean itemTitleNullOrEmpty = false;
        int itemSubtitleNullOrEmptyGONEVISIBLE = 0;
        int itemTitleNullOrEmptyGONEVISIBLE = 0;

        // 0x28 means item (0x8) or full invalidate (0x20). With a null item every getter result
        // stays null, so the null checks below hide the title, subtitle, date row, thumbnail and
        // the whole scroll view.
        if ((dirtyFlags & 0x28L) != 0) {
                if (item != null) {
                    // read item.collectionName
                    itemCollectionName = item.getCollectionName();
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                    // read item.publishedAtDate
                    itemPublishedAtDate = item.getPublishedAtDate();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.imageFileId
                    itemImageFileId = item.getImageFileId();
                    // read item.id
                    itemId = item.getId();
                }

                // read item == null
                itemNull = (item) == (null);
            if((dirtyFlags & 0x28L) != 0) {
                if(itemNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read CommentsManager.getInstance().isEnabledForCollectionAndItem(item.collectionName, item)
                commentsEnabled = com.garnetec.core.utilities.comments.CommentsManager.getInstance().isEnabledForCollectionAndItem(itemCollectionName, item);
                // read item.subtitle == null
                itemSubtitleNull = (itemSubtitle) == (null);
                // read item.publishedAtDate == null
                itemPublishedAtNull = (itemPublishedAtDate) == (null);
                // read item.title == null
                itemTitleNull = (itemTitle) == (null);
                // read item.imageFileId == null
                itemImageFileIdNull = (itemImageFileId) == (null);
                // read item == null ? GONE : VISIBLE
                itemNullGONEVISIBLE = ((itemNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                if((dirtyFlags & 0x28L) != 0) {
                    if(commentsEnabled) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // These bits are added only inside the 0x28 block, so the isEmpty checks further
                // down run only on a pass that re-read the item.
                if((dirtyFlags & 0x28L) != 0) {
                    if(itemSubtitleNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x28L) != 0) {
                    if(itemPublishedAtNull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x28L) != 0) {
                    if(itemTitleNull) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x28L) != 0) {
                    if(itemImageFileIdNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read CommentsManager.getInstance().isEnabledForCollectionAndItem(item.collectionName, item) ? VISIBLE : GONE
                commentsEnabledVISIBLEGONE = ((commentsEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.publishedAtDate == null ? GONE : VISIBLE
                itemPublishedAtNullGONEVISIBLE = ((itemPublishedAtNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read item.imageFileId == null ? GONE : VISIBLE
                itemImageFileIdNullGONEVISIBLE = ((itemImageFileIdNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x21 means itemParent (0x1) or full invalidate. With a null itemParent the comment id
        // stays null, scrolling to it is off and ratingEnabled is false, so both rating views end
        // up GONE.
        if ((dirtyFlags & 0x21L) != 0) {
                if (itemParent != null) {
                    // read itemParent.commentId
                    commentsLayoutCommentId = itemParent.getCommentId();
                    // read itemParent.scrollToCommentOnOpen
                    commentsLayoutScrollToCommentOnOpen = itemParent.getScrollToCommentOnOpen();
                    // read itemParent.ratingEnabled
                    itemParentRatingEnabled = itemParent.isRatingEnabled();
                }
            if((dirtyFlags & 0x21L) != 0) {
                if(itemParentRatingEnabled) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                // read itemParent.ratingEnabled ? VISIBLE : GONE
                itemParentRatingEnabledVISIBLEGONE = ((itemParentRatingEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0x4000L is set only when item.subtitle is not null
        if ((dirtyFlags & 0x4000L) != 0 && itemSubtitle != null) {
                // read item.subtitle.isEmpty()
                itemSubtitleEmpty = itemSubtitle.isEmpty();
        }
        // 0x100000L is set only when item.title is not null
        if ((dirtyFlags & 0x100000L) != 0 && itemTitle != null) {
                // read item.title.isEmpty()
                itemTitleEmpty = itemTitle.isEmpty();
        }
        // Worked case: a null subtitle makes itemSubtitleNull true, so NullOrEmpty is true and the
        // description is GONE; a non-null, non-empty subtitle gives isEmpty false and stays
        // VISIBLE. The title follows the same rule.
        if ((dirtyFlags & 0x28L) != 0) {
                // read item.subtitle == null ? true : item.subtitle.isEmpty()
                itemSubtitleNullOrEmpty = ((itemSubtitleNull) ? (true) : (itemSubtitleEmpty));
                // read item.title == null ? true : item.title.isEmpty()
                itemTitleNullOrEmpty = ((itemTitleNull) ? (true) : (itemTitleEmpty));
            if((dirtyFlags & 0x28L) != 0) {
                if(itemSubtitleNullOrEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(itemTitleNullOrEmpty) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
                itemSubtitleNullOrEmptyGONEVISIBLE = ((itemSubtitleNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                itemTitleNullOrEmptyGONEVISIBLE = ((itemTitleNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The comments list and mboundView12 share one visibility, and the list takes the item's
        // id and collection name as its object and schema ids. The thumbnail is given the image id
        // on every item pass, even when it is hidden.
        if ((dirtyFlags & 0x28L) != 0) {
                this.commentsLayout.setVisibility(commentsEnabledVISIBLEGONE);
                this.commentsLayout.setEnabledForItem(commentsEnabled);
                this.commentsLayout.setObjectId(itemId);
                this.commentsLayout.setSchemaId(itemCollectionName);
                this.mboundView12.setVisibility(commentsEnabledVISIBLEGONE);
                this.nestedScrollView.setVisibility(itemNullGONEVISIBLE);
                this.partialCommentsEdit.setItem(item);
                this.relativeVideoCatalogItemPublishedAt.setVisibility(itemPublishedAtNullGONEVISIBLE);
                this.simpledraweeVideoCatalogItemThumbnail.setVisibility(itemImageFileIdNullGONEVISIBLE);
                com.garnetec.core.binding.BindingAdapters.setImageId(this.simpledraweeVideoCatalogItemThumbnail, itemImageFileId, (Boolean)null, (Boolean) null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textVideoCatalogItemDescription, itemSubtitle);
                this.textVideoCatalogItemDescription.setVisibility(itemSubtitleNullOrEmptyGONEVISIBLE);
                com.garnetec.core.binding.BindingAdapters.setPublishedAtDate(this.textVideoCatalogItemPublishedAtTime, itemPublishedAtDate);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textVideoCatalogItemTitle, itemTitle);
                this.textVideoCatalogItemTitle.setVisibility(itemTitleNullOrEmptyGONEVISIBLE);
        }
        // The like-count text mboundView10 and mboundView8, whose click toggles the like state,
        // both follow itemParent.ratingEnabled.
        if ((dirtyFlags & 0x21L) != 0) {
                this.commentsLayout.setCommentId(commentsLayoutCommentId);
                this.commentsLayout.setScrollToCommentOnOpen(commentsLayoutScrollToCommentOnOpen);
                this.mboundView10.setVisibility(itemParentRatingEnabledVISIBLEGONE);
                this.mboundView8.setVisibility(itemParentRatingEnabledVISIBLEGONE);
        }
        // Work that depends on no variable runs only on a full invalidate: attaching both click
        // listeners, the edit partial's background color and a fixed 1.776 thumbnail aspect ratio.
        if ((dirtyFlags & 0x20L) != 0) {
                this.frameVideoCatalogItemThumbnail.setOnClickListener(mCallback22);
                this.mboundView8.setOnClickListener(mCallback23);
                this.partialCommentsEdit.setBackgroundColor(getColorFromResource(this.getRoot(), com.garnetec.core.R.color.npa_background));
                com.garnetec.core.binding.BindingAdapters.setAspectRatio(this.simpledraweeVideoCatalogItemThumbnail, 1.776f);
        }
        // 0x29 means item, itemParent or full invalidate, because the like icon, like count and
        // read count adapters all take both objects; their colors are looked up from resources on
        // each such pass.
        if ((dirtyFlags & 0x29L) != 0) {
                com.garnetec.core.binding.BindingAdapters.setLikeItemIcon(this.imageLikeIcon, item, itemParent, getColorFromResource(this.imageLikeIcon, com.garnetec.core.R.color.sfa_like_icon_active_color), getColorFromResource(this.imageLikeIcon, com.garnetec.core.R.color.sfa_like_icon_color), (Boolean) null);
                com.garnetec.core.binding.BindingAdapters.setLikeItemCount(this.mboundView10, item, itemParent, getColorFromResource(this.mboundView10, com.garnetec.core.R.color.sfa_like_icon_active_color), getColorFromResource(this.mboundView10, com.garnetec.core.R.color.sfa_item_like_count_color), (Boolean) null);
                com.garnetec.core.binding.BindingAdapters.setObjectReadCount(this.mboundView11, item, itemParent, true);
        }
        // 0x30 means commentsView or full invalidate; the same comments view goes to both included
        // partials.
        if ((dirtyFlags & 0x30L) != 0) {
                this.partialCommentsDeleteIndicator.setCommentsView(commentsView);
                this.partialCommentsEdit.setCommentsView(commentsView);
        }
        // The included bindings run last, after this pass has pushed item and commentsView into
        // them, so they bind the new values in the same pass.
        executeBindingsOn(partialCommentsDeleteIndicator);
        executeBindingsOn(partialCommentsEdit);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize instance variables to guarantee capture
        com.garnetec.core.dal.dto.VideoCatalogItem item = this.mItem;

        // sourceId is the id each listener got in the constructor. Case 1 (thumbnail frame) asks
        // the current itemParent to open the player for the current item and does nothing while
        // itemParent is null. Case 2 (mboundView8) toggles the current item's like state through
        // the RatingsManager singleton when one is returned. Any other id is ignored.
        switch(sourceId) {
            case 1: {
                com.garnetec.core.mvna.navigationactors.VideoPageActor itemParent = this.mItemParent;
                // itemParent != null
                boolean itemParentJavaLangObjectNull = false;

                itemParentJavaLangObjectNull = (itemParent) != (null);
                if (itemParentJavaLangObjectNull) {
                    itemParent.navigateToPlayer(item);
                }
                break;
            }
            case 2: {
                com.garnetec.core.dal.RatingsManager.getInstance();
                // RatingsManager.getInstance() != null
                boolean ratingsManagerJavaLangObjectNull = false;

                ratingsManagerJavaLangObjectNull = (com.garnetec.core.dal.RatingsManager.getInstance()) != (null);
                if (ratingsManagerJavaLangObjectNull) {
                    com.garnetec.core.dal.RatingsManager.getInstance().toggleLikeState(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemParent
        flag 1 (0x2L): partialCommentsEdit
        flag 2 (0x4L): partialCommentsDeleteIndicator
        flag 3 (0x8L): item
        flag 4 (0x10L): commentsView
        flag 5 (0x20L): null
    flag mapping end*/
}
