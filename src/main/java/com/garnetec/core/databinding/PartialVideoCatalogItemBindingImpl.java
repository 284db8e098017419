/*
 * Binds one video catalog card. It copies a catalog item's title, subtitle, publish date and
 * thumbnail id onto the card's views, shows or hides the like, rating and comments parts, and
 * routes four click targets to navigation or to like toggling. Setters for the item and its parent
 * actor record which input changed as bits in one dirty-flag word and ask for a rebind.
 * executeBindings later takes and clears that word under the instance lock and updates only the
 * views whose inputs changed. The parent actor is registered as an observable at slot 0, so its
 * whole-object change notifications also mark it dirty, while the item is re-read only after a new
 * setItem call.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.dal.RatingsManager;
import com.garnetec.core.generated.callback.OnClickListener;

public class PartialVideoCatalogItemBindingImpl extends PartialVideoCatalogItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two views that have ids but no bound expressions sit at slots 14 and 15 of the 16-slot array
     * that mapBindings fills, and the constructor casts those slots to ImageViews.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static{
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_video_catalog_item_published_at, 14);
        sViewsWithIds.put(R.id.image_comments_icon, 15);
    }
    // views
    @NonNull
    private final android.widget.TextView likeCountText;
    @NonNull
    private final android.view.View likeIconView;
    @NonNull
    private final android.widget.LinearLayout likeBlock;
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final android.widget.RelativeLayout commentsContainer;
    @NonNull
    private final android.widget.RelativeLayout ratingContainer;
    @NonNull
    private final android.widget.TextView commentsCountText;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Each listener gets a source id that _internalCallbackOnClick switches on, and the digits in
     * the field names do not match those ids: mCallback2 carries 1, mCallback3 carries 2,
     * mCallback5 carries 3 and mCallback4 carries 4.
     */
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and collects 16 views into an array indexed by binding
     * slot, which the private constructor then unpacks.
     */
    public PartialVideoCatalogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PartialVideoCatalogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding may register, and only slot 0 is
        // used, for the parent actor in setItemParent. Each cast assumes the layout puts that view
        // type at that slot, so a layout change that moves a view fails here with a
        // ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.garnetec.core.controls.StatefullDraweeView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing each view's tag drops the markers mapBindings used to find bound views.
        this.frameVideoCatalogItemThumbnail.setTag(null);
        this.imageLikeIcon.setTag(null);
        this.likeCountText = (android.widget.TextView) bindings[11];
        this.likeCountText.setTag(null);
        this.likeIconView = (android.view.View) bindings[7];
        this.likeIconView.setTag(null);
        this.likeBlock = (android.widget.LinearLayout) bindings[8];
        this.likeBlock.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.commentsContainer = (android.widget.RelativeLayout) bindings[12];
        this.commentsContainer.setTag(null);
        this.ratingContainer = (android.widget.RelativeLayout) bindings[9];
        this.ratingContainer.setTag(null);
        this.commentsCountText = (android.widget.TextView) bindings[13];
        this.commentsCountText.setTag(null);
        this.relativeVideoCatalogItemPublishedAt.setTag(null);
        this.simpledraweeVideoCatalogItemThumbnail.setTag(null);
        this.textVideoCatalogItemDescription.setTag(null);
        this.textVideoCatalogItemPublishedAtTime.setTag(null);
        this.textVideoCatalogItemTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 2);
        // invalidateAll runs last, after every listener field is set, because the first
        // executeBindings attaches those listeners on the full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten, not ORed, with the full-refresh bit 0x4, which also
                // replaces the initial -1L. Because 0x4 falls inside the 0x7, 0x6 and 0x5 masks in
                // executeBindings, every view is refreshed and the one-time listener and
                // aspect-ratio setup also runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any dirty bit counts as pending, which holds from a setter or invalidateAll until the
        // next executeBindings clears the word.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the item and itemParent ids return true; any other id is ignored and reported as
        // false. A value of the wrong class for a known id fails at the cast with a
        // ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.garnetec.core.dal.dto.VideoCatalogItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.VideoCatalogActor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garnetec.core.dal.dto.VideoCatalogItem Item) {
        // The item is not registered as an observable, so changes inside it reach the views only
        // when setItem is called again. Bit 0x2 marks the item as changed.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.VideoCatalogActor ItemParent) {
        // Registers the actor at observable slot 0, so its change events arrive in onFieldChange
        // with localFieldId 0. Bit 0x1 marks the parent as changed.
        updateRegistration(0, ItemParent);
        this.mItemParent = ItemParent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemParent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, and any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemParent((com.garnetec.core.mvna.navigationactors.VideoCatalogActor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemParent(com.garnetec.core.mvna.navigationactors.VideoCatalogActor ItemParent, int fieldId) {
        // Only a whole-object notification marks the parent dirty. A change to a single property
        // id returns false and starts no rebind.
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
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        com.garnetec.core.dal.dto.VideoCatalogItem Item = mItem;
        com.garnetec.core.mvna.navigationactors.VideoCatalogActor ItemParent = mItemParent;
        // values
        java.lang.String itemCollectionName = null;
        java.lang.String itemSubtitle = null;
        boolean itemParentRatingEnabled = false;
        boolean methodCollectionNameItemCommentsEnabledBoolean = false;
        int itemParentRatingEnabledViewVISIBLEViewGONE = 0;
        java.util.Date itemPublishedAtDate = null;
        java.lang.String itemImageFileId = null;
        java.lang.String itemTitle = null;
        int methodCollectionNameItemCommentsEnabledViewVISIBLEViewGONE = 0;
        boolean ratingOrCommentsEnabled = true;
        int ratingOrCommentsEnabledViewVISIBLEViewGONE = 0;
        boolean itemSubtitleNull = false;
        boolean itemSubtitleEmptyViewGONEViewVISIBLE = false;
        int itemSubtitleViewGONEViewVISIBLE = 0;
        boolean itemPublishedAtDateNull = false;
        int itemPublishedAtDateViewGONEViewVISIBLE = 0;
        boolean itemImageFileIdNull = false;
        int itemImageFileIdViewGONEViewVISIBLE = 0;
        boolean itemTitleNull = false;
        boolean itemTitleEmptyViewGONEViewVISIBLE = false;
        int itemTitleViewGONEViewVISIBLE = 0;

        // The low bits are inputs: 0x1 means parent changed, 0x2 means item changed and 0x4 means
        // full refresh, so 0x7 means any input changed. Bits from 0x8 upward are set only on the
        // local copy, to record which branch each condition took; for example 0x2000 means rating
        // disabled and 0x4000 means rating enabled.
        if ((dirtyFlags & 0x7L) != 0) {

                // Item fields are read only when the item changed or on full refresh. With a null
                // item they all stay null, and the comments check still runs with a null
                // collection name and a null item.
                if ((dirtyFlags & 0x6L) != 0) {
                    // read item
                    if (Item != null) {
                        // read item.collectionName
                        itemCollectionName = Item.getCollectionName();
                        // read item.subtitle
                        itemSubtitle = Item.getSubtitle();
                        // read item.publishedAtDate
                        itemPublishedAtDate = Item.getPublishedAtDate();
                        // read item.title
                        itemTitle = Item.getTitle();
                        // read item.imageFileId
                        itemImageFileId = Item.getImageFileId();
                    }

                    // read whether comments are enabled for the item's collection and the item
                    methodCollectionNameItemCommentsEnabledBoolean = com.garnetec.core.utilities.comments.CommentsManager.getInstance().isEnabledForCollectionAndItem(itemCollectionName, Item);
                    // read item.subtitle == null
                    itemSubtitleNull = (itemSubtitle == null);
                    // read item.publishedAtDate == null
                    itemPublishedAtDateNull = (itemPublishedAtDate == null);
                    // read item.title == null
                    itemTitleNull = (itemTitle == null);
                    // read item.imageFileId == null
                    itemImageFileIdNull = (itemImageFileId == null);

                    if((dirtyFlags & 0x6L) != 0) {
                        if(methodCollectionNameItemCommentsEnabledBoolean) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    // The subtitle picks bit 0x400 for null or 0x200 for non-null, and 0x200 later
                    // gates the isEmpty call so it never runs on a null string.
                    if((dirtyFlags & 0x6L) != 0) {
                        if(itemSubtitleNull) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(itemPublishedAtDateNull) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    // In the same way, 0x80000 records a non-null title so its isEmpty check can
                    // run.
                    if((dirtyFlags & 0x6L) != 0) {
                        if(itemTitleNull) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(itemImageFileIdNull) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                    // read commentsEnabled ? (View.VISIBLE) : (View.GONE)
                    methodCollectionNameItemCommentsEnabledViewVISIBLEViewGONE = ((methodCollectionNameItemCommentsEnabledBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (item.publishedAtDate == null) ? (View.GONE) : (View.VISIBLE)
                    itemPublishedAtDateViewGONEViewVISIBLE = ((itemPublishedAtDateNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read (item.imageFileId == null) ? (View.GONE) : (View.VISIBLE)
                    itemImageFileIdViewGONEViewVISIBLE = ((itemImageFileIdNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // read itemParent.isRatingEnabled()
                if (ItemParent != null) {
                    // A null parent leaves rating disabled, which hides the rating parts below.
                    itemParentRatingEnabled = ItemParent.isRatingEnabled();
                }

                // Bit 0x2000 (rating disabled) sends control into the block below, which settles
                // the comments state that the like block then depends on.
                if((dirtyFlags & 0x7L) != 0) {
                    if(itemParentRatingEnabled) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemParentRatingEnabled) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // Rating visibility depends on the parent alone, so it is recomputed only when the
                // parent changed or on full refresh.
                if((dirtyFlags & 0x5L) != 0) {
                    // read itemParent.isRatingEnabled() ? (View.VISIBLE) : (View.GONE)
                    itemParentRatingEnabledViewVISIBLEViewGONE = ((itemParentRatingEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }

        // rating is disabled, so the comments state decides the like block visibility
        if ((dirtyFlags & 0x2000L) != 0) {

                // read item.collectionName
                if (Item != null) {
                    // This re-read matters when only the parent changed (flags 0x1). In that case
                    // the item block above was skipped, so without it commentsEnabled would keep
                    // its false default and ratingOrCommentsEnabled would come out false.
                    itemCollectionName = Item.getCollectionName();
                }

                // read whether comments are enabled for the item's collection and the item
                methodCollectionNameItemCommentsEnabledBoolean = com.garnetec.core.utilities.comments.CommentsManager.getInstance().isEnabledForCollectionAndItem(itemCollectionName, Item);

                if((dirtyFlags & 0x6L) != 0) {
                    if(methodCollectionNameItemCommentsEnabledBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }

        // Bit 0x200 is set only for a non-null subtitle read in the item block, so isEmpty is
        // reached only with a real string.
        if((dirtyFlags & 0x200L) != 0) {

                    // read item.subtitle.isEmpty()
                    if (itemSubtitle != null) {
                        itemSubtitleEmptyViewGONEViewVISIBLE = itemSubtitle.isEmpty();
                    }
        }

        if((dirtyFlags & 0x80000L) != 0) {

                    // read item.title.isEmpty()
                    if (itemTitle != null) {
                        itemTitleEmptyViewGONEViewVISIBLE = itemTitle.isEmpty();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

                // a missing subtitle or title counts as empty
                if (itemSubtitleNull) {
                        itemSubtitleEmptyViewGONEViewVISIBLE = true;
                }
                if (itemTitleNull) {
                        itemTitleEmptyViewGONEViewVISIBLE = true;
                }
                // Worked values: a null or empty subtitle gives GONE, and a subtitle of "Clip"
                // gives VISIBLE. The title follows the same rule through bits 0x400000 and
                // 0x200000.
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemSubtitleEmptyViewGONEViewVISIBLE) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemTitleEmptyViewGONEViewVISIBLE) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // read (item.subtitle.isEmpty()) ? (View.GONE) : (View.VISIBLE)
                itemSubtitleViewGONEViewVISIBLE = ((itemSubtitleEmptyViewGONEViewVISIBLE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (item.title.isEmpty()) ? (View.GONE) : (View.VISIBLE)
                itemTitleViewGONEViewVISIBLE = ((itemTitleEmptyViewGONEViewVISIBLE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // read itemParent.isRatingEnabled() ? true : commentsEnabled
                if (!itemParentRatingEnabled) {
                        // ratingOrCommentsEnabled starts true, so with rating on the like block
                        // shows whatever the comments state is. With rating off it follows the
                        // comments check: rating off and comments on gives VISIBLE, and both off
                        // gives GONE.
                        ratingOrCommentsEnabled = methodCollectionNameItemCommentsEnabledBoolean;
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(ratingOrCommentsEnabled) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                ratingOrCommentsEnabledViewVISIBLEViewGONE = ((ratingOrCommentsEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

            // This Boolean is always null and is passed as the trailing argument to each
            // BindingAdapters call below.
            java.lang.Boolean mBoxingBoolArray_0 = (java.lang.Boolean) null;

        // Bit 0x4 is set only by invalidateAll, so the click listeners and the fixed 1.776 aspect
        // ratio are applied once per full refresh rather than on each item change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.frameVideoCatalogItemThumbnail.setOnClickListener(mCallback3);
            this.cardView.setOnClickListener(mCallback2);
            this.commentsContainer.setOnClickListener(mCallback4);
            this.ratingContainer.setOnClickListener(mCallback5);
            com.garnetec.core.binding.BindingAdapters.setAspectRatio(this.simpledraweeVideoCatalogItemThumbnail, ((float) 1.776));
        }
        // The like icon, like count and comments count depend on both the item and the parent, so
        // they run again when either changes. The icon and count adapters also get an active and
        // an inactive colour resolved from resources on the target view.
        if ((dirtyFlags & 0x7L) != 0) {

            com.garnetec.core.binding.BindingAdapters.setLikeItemIcon(this.imageLikeIcon, Item, ItemParent, getColorFromResource(imageLikeIcon, R.color.sfa_like_icon_active_color), getColorFromResource(imageLikeIcon, R.color.sfa_like_icon_color), mBoxingBoolArray_0);
            com.garnetec.core.binding.BindingAdapters.setLikeItemCount(this.likeCountText, Item, ItemParent, getColorFromResource(likeCountText, R.color.sfa_like_icon_active_color), getColorFromResource(likeCountText, R.color.sfa_item_like_count_color), mBoxingBoolArray_0);
            com.garnetec.core.binding.BindingAdapters.setCommentsItemCount(this.commentsCountText, Item, ItemParent, mBoxingBoolArray_0);
            this.likeIconView.setVisibility(ratingOrCommentsEnabledViewVISIBLEViewGONE);
            this.likeBlock.setVisibility(ratingOrCommentsEnabledViewVISIBLEViewGONE);
        }
        // The like count text and the rating container share the rating visibility, which depends
        // only on the parent, so an item-only change skips them.
        if ((dirtyFlags & 0x5L) != 0) {

            this.likeCountText.setVisibility(itemParentRatingEnabledViewVISIBLEViewGONE);
            this.ratingContainer.setVisibility(itemParentRatingEnabledViewVISIBLEViewGONE);
        }
        // Item-derived views update together when the item changed or on full refresh. The
        // thumbnail is hidden when imageFileId is null, and the publish-date row is hidden when
        // publishedAtDate is null.
        if ((dirtyFlags & 0x6L) != 0) {

            this.commentsContainer.setVisibility(methodCollectionNameItemCommentsEnabledViewVISIBLEViewGONE);
            this.commentsCountText.setVisibility(methodCollectionNameItemCommentsEnabledViewVISIBLEViewGONE);
            this.relativeVideoCatalogItemPublishedAt.setVisibility(itemPublishedAtDateViewGONEViewVISIBLE);
            this.simpledraweeVideoCatalogItemThumbnail.setVisibility(itemImageFileIdViewGONEViewVISIBLE);
            com.garnetec.core.binding.BindingAdapters.setImageId(this.simpledraweeVideoCatalogItemThumbnail, itemImageFileId, mBoxingBoolArray_0, mBoxingBoolArray_0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textVideoCatalogItemDescription, itemSubtitle);
            this.textVideoCatalogItemDescription.setVisibility(itemSubtitleViewGONEViewVISIBLE);
            com.garnetec.core.binding.BindingAdapters.setPublishedAtDate(this.textVideoCatalogItemPublishedAtTime, itemPublishedAtDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textVideoCatalogItemTitle, itemTitle);
            this.textVideoCatalogItemTitle.setVisibility(itemTitleViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garnetec.core.dal.dto.VideoCatalogItem Item = mItem;
        // With both values copied once, a setter running meanwhile cannot swap the item or parent
        // between the null check and the navigation call.
        com.garnetec.core.mvna.navigationactors.VideoCatalogActor ItemParent = mItemParent;

        // sourceId is the id given to each listener in the constructor: 1 is the card, 2 the
        // thumbnail frame, 3 the rating container and 4 the comments container. A null item is
        // passed through unchanged, and cases 1, 2 and 4 do nothing without a parent.
        switch(sourceId) {
            case 1: {
                // card click opens the video page
                if (ItemParent != null) {
                    com.garnetec.core.mvna.navigationactors.VideoPageActor.navigate(ItemParent.getNavigationController(), Item);
                }
                break;
            }
            case 2: {
                // thumbnail click opens the player
                if (ItemParent != null) {
                    ItemParent.navigateToPlayer(Item);
                }
                break;
            }
            case 3: {
                // rating click toggles the like state
                RatingsManager.getInstance();
                // Unlike the other cases, the like toggle needs no parent and runs whenever
                // RatingsManager.getInstance() returns a non-null instance.
                if (RatingsManager.getInstance() != null) {
                    RatingsManager.getInstance().toggleLikeState(Item);
                }
                break;
            }
            case 4: {
                // comments click opens the video page with the extra flag set
                if (ItemParent != null) {
                    // This differs from case 1 only by the true argument passed to
                    // VideoPageActor.navigate.
                    com.garnetec.core.mvna.navigationactors.VideoPageActor.navigate(ItemParent.getNavigationController(), Item, true);
                }
                break;
            }
        }
    }

}
