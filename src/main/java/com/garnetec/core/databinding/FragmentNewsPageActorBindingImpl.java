/*
 * Binds a news page layout to three variables, a NewsCatalogItem, a NewsPageActor parent and a
 * CommentsRecyclerView, and to two included comment layouts. Each setter stores its value, sets a
 * bit in the shared mDirtyFlags mask under the object's lock and requests a rebind.
 * executeBindings later takes and clears that mask and pushes only the values whose bits were set
 * into the views, then runs the included bindings. Change notices from the observed parent and
 * from the includes arrive through onFieldChange and set their own bits. Two click listeners call
 * back into _internalCallbackOnClick to toggle like and favorite state on the current item.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.BR;
import com.garnetec.core.R;

/**
 * Dirty bits used here: 0x1 parent, 0x2 edit include, 0x4 delete-indicator include, 0x8 item, 0x10
 * comments view and 0x20 full invalidation. executeBindings also ORs branch bits from 0x40 upward
 * into its local copy of the mask.
 */
public class FragmentNewsPageActorBindingImpl extends FragmentNewsPageActorBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    /**
     * Slot 0, the root, holds two includes whose bindings land at indices 12 and 13 of the
     * 28-entry array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array indices for the views found by id: 10, 11 and 14 to 27. Index
     * 0 is the root, and 12 and 13 are the includes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 28 must equal the array size passed to mapBindings in the public constructor, or the
        // index lookups below go out of range.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"partial_comments_delete_indicator", "partial_comments_edit"},
            new int[] {12, 13},
            new int[] {com.garnetec.core.R.layout.partial_comments_delete_indicator,
                com.garnetec.core.R.layout.partial_comments_edit});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garnetec.core.R.id.frame_page_loading, 10);
        sViewsWithIds.put(com.garnetec.core.R.id.partial_forbidden_error_placeholder, 11);
        sViewsWithIds.put(com.garnetec.core.R.id.app_bar_layout, 14);
        sViewsWithIds.put(com.garnetec.core.R.id.collapsing_toolbar_layout, 15);
        sViewsWithIds.put(com.garnetec.core.R.id.image_header_background, 16);
        sViewsWithIds.put(com.garnetec.core.R.id.view_image_scrim, 17);
        sViewsWithIds.put(com.garnetec.core.R.id.include_internal_toolbar, 18);
        sViewsWithIds.put(com.garnetec.core.R.id.view_status_bar_shadow, 19);
        sViewsWithIds.put(com.garnetec.core.R.id.nested_scroll_view, 20);
        sViewsWithIds.put(com.garnetec.core.R.id.text_news_page_title, 21);
        sViewsWithIds.put(com.garnetec.core.R.id.relative_news_page_published_at, 22);
        sViewsWithIds.put(com.garnetec.core.R.id.image_news_page_published_at, 23);
        sViewsWithIds.put(com.garnetec.core.R.id.text_news_page_published_at_time, 24);
        sViewsWithIds.put(com.garnetec.core.R.id.web_html_view, 25);
        sViewsWithIds.put(com.garnetec.core.R.id.linear_attachment_layout, 26);
        sViewsWithIds.put(com.garnetec.core.R.id.flexbox_tags_container, 27);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Receives the like click listener and is hidden together with textLikeCount when the parent
     * has rating turned off.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    /**
     * Shows the read count through BindingAdapters.setObjectReadCount.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Always gets the same visibility as commentsLayout, so both appear and disappear together.
     */
    @NonNull
    private final android.view.View mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    /**
     * mCallback13 carries source id 1 (like) and mCallback14 carries source id 2 (favorite).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Fills a 28-slot array with the layout's views and included bindings, then hands it to the
     * private constructor that casts each slot.
     */
    public FragmentNewsPageActorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentNewsPageActorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: parent (0), edit include (1) and
        // delete-indicator include (2), matching the cases in onFieldChange. The casts must follow
        // the base constructor's parameter order exactly.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[15]
            , (com.garnetec.core.controls.comments.CommentsRecyclerView) bindings[9]
            , (com.google.android.flexbox.FlexboxLayout) bindings[27]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[23]
            , (androidx.appcompat.widget.Toolbar) bindings[18]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[26]
            , (com.garnetec.core.controls.comments.CommentsNestedScrollView) bindings[20]
            , (com.garnetec.core.databinding.PartialCommentsDeleteIndicatorBinding) bindings[12]
            , (com.garnetec.core.databinding.PartialCommentsEditBinding) bindings[13]
            , (android.view.View) bindings[11]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.view.View) bindings[19]
            , (android.webkit.WebView) bindings[25]
            );
        // Clears the tags these views carried for index lookup, once each view has been placed in
        // its field.
        this.commentsLayout.setTag(null);
        this.imageAddToFavorites.setTag(null);
        this.imageLikeIcon.setTag(null);
        this.layoutAddToFavorites.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        // Links each included binding to this one; they are also invalidated, checked for pending
        // work and executed alongside this binding elsewhere in this class.
        setContainedBinding(this.partialCommentsDeleteIndicator);
        setContainedBinding(this.partialCommentsEdit);
        this.swipyCommentsRefreshLayout.setTag(null);
        this.textLikeCount.setTag(null);
        // Ties the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback14 = new com.garnetec.core.generated.callback.OnClickListener(this, 2);
        // Ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on.
        mCallback13 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // Runs last, so the first bind happens only after every view and listener field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. It replaces the all-ones starting value and any pending
                // bits with 0x20 alone, which every mask tested in executeBindings contains, so
                // every block still runs.
                mDirtyFlags = 0x20L;
        }
        // The includes are invalidated too, so a full rebind also reaches their views.
        partialCommentsDeleteIndicator.invalidateAll();
        partialCommentsEdit.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits or if either include does.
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
        // Returns false for an id this layout does not declare. A value of the wrong type fails
        // its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.garnetec.core.dal.dto.NewsCatalogItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.NewsPageActor) variable);
        }
        else if (BR.commentsView == variableId) {
            setCommentsView((com.garnetec.core.controls.comments.CommentsRecyclerView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x8. For example, after setItem alone, 0x8 & 0x28 and 0x8 & 0x29 are non-zero
     * but 0x8 & 0x21 is zero, so the item views and adapters refresh while the parent-only views
     * keep their values.
     */
    public void setItem(@Nullable com.garnetec.core.dal.dto.NewsCatalogItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.NewsPageActor ItemParent) {
        // Re-registers field 0 before storing the value, so notices from the old parent stop and
        // notices from the new one reach onFieldChange. Passing null removes the registration.
        updateRegistration(0, ItemParent);
        this.mItemParent = ItemParent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemParent);
        super.requestRebind();
    }
    /**
     * Bit 0x10 only meets mask 0x30, which passes the view on to the two includes.
     */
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
        // Forwards the owner so the included bindings follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        partialCommentsDeleteIndicator.setLifecycleOwner(lifecycleOwner);
        partialCommentsEdit.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each method returns true only when it has set a dirty bit; ids outside 0 to 2 return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemParent((com.garnetec.core.mvna.navigationactors.NewsPageActor) object, fieldId);
            case 1 :
                return onChangePartialCommentsEdit((com.garnetec.core.databinding.PartialCommentsEditBinding) object, fieldId);
            case 2 :
                return onChangePartialCommentsDeleteIndicator((com.garnetec.core.databinding.PartialCommentsDeleteIndicatorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemParent(com.garnetec.core.mvna.navigationactors.NewsPageActor ItemParent, int fieldId) {
        // Only a whole-object notice (BR._all) marks the parent dirty. A notice for a single
        // property returns false and leaves the views unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePartialCommentsEdit(PartialCommentsEditBinding PartialCommentsEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the other handlers: only BR._all sets bit 0x4.
     */
    private boolean onChangePartialCommentsDeleteIndicator(PartialCommentsDeleteIndicatorBinding PartialCommentsDeleteIndicator, int fieldId) {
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
        // Copies and zeroes the mask under the lock, so a setter running during this pass sets
        // bits for the next pass and they are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once, so the whole pass uses one consistent set of values.
        com.garnetec.core.dal.dto.NewsCatalogItem item = mItem;
        com.garnetec.core.mvna.navigationactors.NewsPageActor itemParent = mItemParent;
        com.garnetec.core.controls.comments.CommentsRecyclerView commentsView = mCommentsView;
        java.lang.String itemCollectionName = null;
        java.lang.String itemId = null;
        boolean itemNull = false;
        boolean favoritesEnabledForCollection = false;
        boolean commentsEnabledForCollectionAndItem = false;
        int itemNullViewGoneViewVisible = 0;
        int favoritesEnabledViewVisibleViewGone = 0;
        int commentsEnabledViewVisibleViewGone = 0;
        java.lang.String itemParentCommentId = null;
        boolean itemParentScrollToCommentOnOpen = false;
        boolean itemParentRatingEnabled = false;
        int itemParentRatingEnabledViewVisibleViewGone = 0;

        // 0x29 covers item, parent or full invalidation; the inner blocks narrow this to the item
        // (0x28) or the parent (0x21).
        if ((dirtyFlags & 0x29L) != 0) {

            if ((dirtyFlags & 0x28L) != 0) {

                // A null item leaves collectionName and id null. The manager calls below still run
                // with those null arguments.
                if (item != null) {
                    // read item.collectionName
                    itemCollectionName = item.getCollectionName();
                    // read item.id
                    itemId = item.getId();
                }
                // read item == null
                itemNull = item == null;
                // Records in the local mask which branch was taken; the same test is repeated for
                // each flag.
                if ((dirtyFlags & 0x28L) != 0) {
                    dirtyFlags |= itemNull ? 0x200L : 0x100L;
                }
                // read FavoritesManager.getInstance().isEnabledForCollection(item.collectionName)
                favoritesEnabledForCollection = com.garnetec.core.dal.FavoritesManager.getInstance().isEnabledForCollection(itemCollectionName);
                // read CommentsManager.getInstance().isEnabledForCollectionAndItem(item.collectionName, item)
                commentsEnabledForCollectionAndItem = com.garnetec.core.utilities.comments.CommentsManager.getInstance().isEnabledForCollectionAndItem(itemCollectionName, item);
                // read (item == null) ? (android.view.View.GONE) : (android.view.View.VISIBLE)
                itemNullViewGoneViewVisible = itemNull ? android.view.View.GONE : android.view.View.VISIBLE;
                if ((dirtyFlags & 0x28L) != 0) {
                    dirtyFlags |= favoritesEnabledForCollection ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0x28L) != 0) {
                    dirtyFlags |= commentsEnabledForCollectionAndItem ? 0x80L : 0x40L;
                }
                // read (favoritesEnabledForCollection) ? (android.view.View.VISIBLE) : (android.view.View.GONE)
                favoritesEnabledViewVisibleViewGone = favoritesEnabledForCollection ? android.view.View.VISIBLE : android.view.View.GONE;
                // read (commentsEnabledForCollectionAndItem) ? (android.view.View.VISIBLE) : (android.view.View.GONE)
                commentsEnabledViewVisibleViewGone = commentsEnabledForCollectionAndItem ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // A null parent leaves commentId null and both flags false, so the rating views end up
            // GONE.
            if ((dirtyFlags & 0x21L) != 0) {

                if (itemParent != null) {
                    // read itemParent.commentId
                    itemParentCommentId = itemParent.getCommentId();
                    // read itemParent.scrollToCommentOnOpen
                    itemParentScrollToCommentOnOpen = itemParent.getScrollToCommentOnOpen();
                    // read itemParent.ratingEnabled
                    itemParentRatingEnabled = itemParent.isRatingEnabled();
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    dirtyFlags |= itemParentRatingEnabled ? 0x2000L : 0x1000L;
                }
                // read (itemParent.ratingEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE)
                itemParentRatingEnabledViewVisibleViewGone = itemParentRatingEnabled ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // commentsLayout receives both the visibility and the enabled flag from the same comments
        // check, along with the item's id and collection name.
        if ((dirtyFlags & 0x28L) != 0) {

            this.commentsLayout.setVisibility(commentsEnabledViewVisibleViewGone);
            this.commentsLayout.setEnabledForItem(commentsEnabledForCollectionAndItem);
            this.commentsLayout.setObjectId(itemId);
            this.commentsLayout.setSchemaId(itemCollectionName);
            this.layoutAddToFavorites.setVisibility(favoritesEnabledViewVisibleViewGone);
            this.mboundView8.setVisibility(commentsEnabledViewVisibleViewGone);
            // Hands the item to the edit include before that include is executed at the end of
            // this method.
            this.partialCommentsEdit.setItem(item);
            this.swipyCommentsRefreshLayout.setVisibility(itemNullViewGoneViewVisible);
        }
        // Covers parent changes and full invalidation; the scroll and rating settings come from
        // the parent only.
        if ((dirtyFlags & 0x21L) != 0) {

            this.commentsLayout.setCommentId(itemParentCommentId);
            this.commentsLayout.setScrollToCommentOnOpen(itemParentScrollToCommentOnOpen);
            this.mboundView2.setVisibility(itemParentRatingEnabledViewVisibleViewGone);
            this.textLikeCount.setVisibility(itemParentRatingEnabledViewVisibleViewGone);
        }
        // These adapters read both item and parent, so they rerun when either changes. Their
        // colors and drawables are resolved from resources on every such pass.
        if ((dirtyFlags & 0x29L) != 0) {

            com.garnetec.core.binding.BindingAdapters.setFavoriteItem(this.imageAddToFavorites, item, getColorFromResource(imageAddToFavorites, R.color.nca_fav_icon_active_color), itemParent, (android.graphics.drawable.Drawable)androidx.appcompat.content.res.AppCompatResources.getDrawable(imageAddToFavorites.getContext(), R.drawable.ic_add_to_favorites_bookmark), (android.graphics.drawable.Drawable)androidx.appcompat.content.res.AppCompatResources.getDrawable(imageAddToFavorites.getContext(), R.drawable.ic_remove_from_favorites_bookmark));
            com.garnetec.core.binding.BindingAdapters.setLikeItemIcon(this.imageLikeIcon, item, itemParent, getColorFromResource(imageLikeIcon, R.color.sfa_like_icon_active_color), getColorFromResource(imageLikeIcon, R.color.sfa_like_icon_color), (java.lang.Boolean) null);
            com.garnetec.core.binding.BindingAdapters.setObjectReadCount(this.mboundView7, item, itemParent, true);
            com.garnetec.core.binding.BindingAdapters.setLikeItemCount(this.textLikeCount, item, itemParent, getColorFromResource(textLikeCount, R.color.sfa_like_icon_active_color), getColorFromResource(textLikeCount, R.color.sfa_item_like_count_color), (java.lang.Boolean) null);
        }
        // Runs only on full invalidation, so the listeners and the edit background are set once
        // rather than on every change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.layoutAddToFavorites.setOnClickListener(mCallback14);
            this.mboundView2.setOnClickListener(mCallback13);
            this.partialCommentsEdit.setBackgroundColor(getColorFromResource(getRoot(), R.color.npa_background));
        }
        // 0x30 means the comments view was set or everything was invalidated; both includes
        // receive the same view.
        if ((dirtyFlags & 0x30L) != 0) {

            this.partialCommentsDeleteIndicator.setCommentsView(commentsView);
            this.partialCommentsEdit.setCommentsView(commentsView);
        }
        // Runs the includes only after this pass has pushed item and commentsView into them.
        executeBindingsOn(partialCommentsDeleteIndicator);
        executeBindingsOn(partialCommentsEdit);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the id given to each listener in the constructor: 1 is the like area
        // and 2 is the favorites area.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                com.garnetec.core.dal.dto.NewsCatalogItem item = mItem;
                // The toggle runs only when getInstance returns non-null. The item read just above
                // may be null and is passed on as it is.
                com.garnetec.core.dal.RatingsManager.getInstance();

                if ((com.garnetec.core.dal.RatingsManager.getInstance()) != (null)) {
                    // com.garnetec.core.dal.RatingsManager.getInstance().toggleLikeState(item)
                    com.garnetec.core.dal.RatingsManager.getInstance().toggleLikeState(item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item
                com.garnetec.core.dal.dto.NewsCatalogItem item = mItem;
                // Same pattern for favorites: a null manager makes the click do nothing, and the
                // current item, possibly null, is toggled.
                com.garnetec.core.dal.FavoritesManager.getInstance();

                if ((com.garnetec.core.dal.FavoritesManager.getInstance()) != (null)) {
                    // com.garnetec.core.dal.FavoritesManager.getInstance().toggleFavState(item)
                    com.garnetec.core.dal.FavoritesManager.getInstance().toggleFavState(item);
                }
                break;
            }
        }
    }
}
