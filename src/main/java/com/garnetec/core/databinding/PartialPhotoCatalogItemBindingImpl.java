/*
 * Binds one photo catalog card. Title, subtitle, photo, publication time and child count come from
 * a PhotoCatalogItem. A PhotoCatalogActor decides the bottom margin, feeds the child count and
 * receives clicks on the root CardView through navigateTo. Each setter stores its variable, sets a
 * bit in mDirtyFlags and requests a rebind; executeBindings takes and clears the bits under the
 * object lock, derives visibilities and writes only the views whose inputs changed. Only the actor
 * is observed, through local field 0.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;
import com.garnetec.core.R;

public class PartialPhotoCatalogItemBindingImpl extends PartialPhotoCatalogItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views carry no binding expressions and are found by id into slots 8, 9 and
        // 10; the constructor hands them to the base class but clears no tag on them.
        sViewsWithIds.put(R.id.frame_photo_catalog_item_photo, 8);
        sViewsWithIds.put(R.id.group_photo_catalog_item_child_count, 9);
        sViewsWithIds.put(R.id.image_photo_catalog_item_published_at, 10);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback89;

    public PartialPhotoCatalogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 0 is the root CardView, 1 to 7 are the bound views cast in the private
        // constructor, and 8 to 10 are the views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PartialPhotoCatalogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example, the title
        // comes from slot 3 and the subtitle from slot 4.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.garnetec.core.controls.StatefullDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.flPciMarginBottom.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.relativePhotoCatalogItemPublishedAt.setTag(null);
        this.simpledraweePhotoCatalogItemPhoto.setTag(null);
        this.textPhotoCatalogItemChildCount.setTag(null);
        this.textPhotoCatalogItemPublishedAtTime.setTag(null);
        this.textPhotoCatalogItemSubtitle.setTag(null);
        this.textPhotoCatalogItemTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback89 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // Sets the full-pass bit, so the first executeBindings also applies the aspect ratio and
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of each of the masks 0x7, 0x6 and 0x4 that executeBindings tests, so
                // this bit alone rebinds every view.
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
        // Unknown ids return false, which tells the caller this layout has no such variable.
        if (BR.item == variableId) {
            setItem((com.garnetec.core.dal.dto.PhotoCatalogItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.PhotoCatalogActor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garnetec.core.dal.dto.PhotoCatalogItem Item) {
        // The item is not registered for notifications, so in-place edits to its title, subtitle,
        // image id or date show only after setItem or invalidateAll.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.PhotoCatalogActor ItemParent) {
        // Registers the actor under local field 0, so its notifications reach onFieldChange.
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
        switch (localFieldId) {
            case 0 :
                return onChangeItemParent((com.garnetec.core.mvna.navigationactors.PhotoCatalogActor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemParent(com.garnetec.core.mvna.navigationactors.PhotoCatalogActor ItemParent, int fieldId) {
        // Only BR._all counts; a change reported for a single field returns false and leaves the
        // card as bound.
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
        // Copy and clear under the lock, so a setter running during this pass schedules a new pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSubtitle = null;
        boolean itemSubtitleEmpty = false;
        java.lang.String itemTitle = null;
        java.util.Date itemPublishedAtDate = null;
        java.lang.String itemImageFileId = null;
        int framePhotoCatalogItemPhotoAndroidVisibilityVISIBLEViewGONE = 0;
        int relativePhotoCatalogItemPublishedAtAndroidVisibilityVISIBLEViewGONE = 0;
        int flPciMarginBottomAndroidVisibilityVISIBLEViewGONE = 0;
        int itemTitleEmptyItemTitleVISIBLEViewGONE = 0;
        int itemSubtitleEmptyItemSubtitleVISIBLEViewGONE = 0;
        boolean itemTitleEmpty = false;
        boolean itemTitleJavaLangObjectNull = false;
        boolean itemSubtitleJavaLangObjectNull = false;
        boolean itemImageFileIdJavaLangObjectNull = false;
        boolean itemPublishedAtDateJavaLangObjectNull = false;
        com.garnetec.core.mvna.navigationactors.PhotoCatalogActor itemParent = mItemParent;
        boolean itemParentItemHasNoTextItem = false;
        com.garnetec.core.dal.dto.PhotoCatalogItem item = mItem;

        // 0x7 means any change: actor (0x1), item (0x2) or full pass (0x4).
        if ((dirtyFlags & 0x7L) != 0) {

            // Item values are read only on an item change or a full pass; with a null item all
            // four stay null, so every item-driven view ends up GONE.
            if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                    // read item.imageFileId
                    itemImageFileId = item.getImageFileId();
                    // read item.publishedAtDate
                    itemPublishedAtDate = item.getPublishedAtDate();
                }

                // read item.title == null
                itemTitleJavaLangObjectNull = (itemTitle) == (null);
                // read item.subtitle == null
                itemSubtitleJavaLangObjectNull = (itemSubtitle) == (null);
                // read item.imageFileId == null
                itemImageFileIdJavaLangObjectNull = (itemImageFileId) == (null);
                // read item.publishedAtDate == null
                itemPublishedAtDateJavaLangObjectNull = (itemPublishedAtDate) == (null);
                // These local bits record which branch each null check took; 0x2000 (title
                // present) and 0x200 (subtitle present) later gate the isEmpty reads.
                if ((dirtyFlags & 0x6L) != 0) {
                    if(itemTitleJavaLangObjectNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(itemSubtitleJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(itemImageFileIdJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(itemPublishedAtDateJavaLangObjectNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // read item.imageFileId == null ? View.GONE : View.VISIBLE
                framePhotoCatalogItemPhotoAndroidVisibilityVISIBLEViewGONE = ((itemImageFileIdJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read item.publishedAtDate == null ? View.GONE : View.VISIBLE
                relativePhotoCatalogItemPublishedAtAndroidVisibilityVISIBLEViewGONE = ((itemPublishedAtDateJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // The actor is asked on any change, including a change to the actor alone; with a null
            // actor the answer stays false, so the bottom margin is VISIBLE.
            if (itemParent != null) {
                // read itemParent.itemHasNoText(item)
                itemParentItemHasNoTextItem = itemParent.itemHasNoText(item);
            }
            // 0x40 records a no-text answer and 0x20 a text answer; the margin is GONE only when
            // itemHasNoText returns true.
            if ((dirtyFlags & 0x7L) != 0) {
                if(itemParentItemHasNoTextItem) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read itemParent.itemHasNoText(item) ? View.GONE : View.VISIBLE
            flPciMarginBottomAndroidVisibilityVISIBLEViewGONE = ((itemParentItemHasNoTextItem) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // isEmpty is read only for a non-null title; a null title skips it and is forced to empty
        // below, so both null and "" hide the view.
        if ((dirtyFlags & 0x2000L) != 0) {
                if (itemTitle != null) {
                    // read item.title.empty
                    itemTitleEmpty = itemTitle.isEmpty();
                }
        }
        if ((dirtyFlags & 0x200L) != 0) {
                if (itemSubtitle != null) {
                    // read item.subtitle.empty
                    itemSubtitleEmpty = itemSubtitle.isEmpty();
                }
        }
        // Example: a null title sets 0x4000, skips isEmpty and becomes empty here, giving GONE. A
        // title of "" sets 0x2000 and isEmpty gives GONE. A title of "Hi" gives VISIBLE. The
        // subtitle takes the same path.
        if ((dirtyFlags & 0x6L) != 0) {

                if (itemSubtitleJavaLangObjectNull) {
                    // read (item.subtitle == null) || (item.subtitle.empty)
                    itemSubtitleEmpty = true;
                }
                if (itemTitleJavaLangObjectNull) {
                    // read (item.title == null) || (item.title.empty)
                    itemTitleEmpty = true;
                }
            if ((dirtyFlags & 0x6L) != 0) {
                // 0x100 marks an empty subtitle and 0x80 a shown one; the title pairs 0x10000 with
                // 0x8000 the same way.
                if(itemSubtitleEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(itemTitleEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                // read (item.subtitle == null) || (item.subtitle.empty) ? View.GONE : View.VISIBLE
                itemSubtitleEmptyItemSubtitleVISIBLEViewGONE = ((itemSubtitleEmpty)? (android.view.View.GONE):(android.view.View.VISIBLE));
                // read (item.title == null) || (item.title.empty) ? View.GONE : View.VISIBLE
                itemTitleEmptyItemTitleVISIBLEViewGONE = ((itemTitleEmpty)? (android.view.View.GONE):(android.view.View.VISIBLE));
        }
        // Also runs on an actor change, so the margin and child count follow a new actor even when
        // the item is unchanged.
        if ((dirtyFlags & 0x7L) != 0) {

            this.flPciMarginBottom.setVisibility(flPciMarginBottomAndroidVisibilityVISIBLEViewGONE);
            // Receives both variables, so a null item or actor reaches the adapter unchanged.
            com.garnetec.core.binding.BindingAdapters.setChildCount(this.textPhotoCatalogItemChildCount, item, itemParent);
        }
        // Only on a full pass: the fixed ratio and the listener depend on neither variable, and
        // the listener reads both when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            com.garnetec.core.binding.BindingAdapters.setAspectRatio(this.simpledraweePhotoCatalogItemPhoto, (float) 1.776);
            this.mboundView0.setOnClickListener(mCallback89);
        }
        // Item-only views; an actor change alone leaves them as last bound.
        if ((dirtyFlags & 0x6L) != 0) {

            this.relativePhotoCatalogItemPublishedAt.setVisibility(relativePhotoCatalogItemPublishedAtAndroidVisibilityVISIBLEViewGONE);
            // The visibility derived from imageFileId is applied to the photo view itself; the
            // frame around it keeps its own visibility.
            this.simpledraweePhotoCatalogItemPhoto.setVisibility(framePhotoCatalogItemPhotoAndroidVisibilityVISIBLEViewGONE);
            // The image id is passed even when null, so the adapter sees the cleared value while
            // the view is hidden.
            com.garnetec.core.binding.BindingAdapters.setImageId(this.simpledraweePhotoCatalogItemPhoto, itemImageFileId, true, null);
            // A null date is passed through as well; its row container is already set to GONE in
            // that case.
            com.garnetec.core.binding.BindingAdapters.setPublishedAtDate(this.textPhotoCatalogItemPublishedAtTime, itemPublishedAtDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPhotoCatalogItemSubtitle, itemSubtitle);
            this.textPhotoCatalogItemSubtitle.setVisibility(itemSubtitleEmptyItemSubtitleVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPhotoCatalogItemTitle, itemTitle);
            this.textPhotoCatalogItemTitle.setVisibility(itemTitleEmptyItemTitleVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemParent != null
        boolean itemParentJavaLangObjectNull = false;
        // item
        com.garnetec.core.dal.dto.PhotoCatalogItem item = mItem;
        // itemParent
        com.garnetec.core.mvna.navigationactors.PhotoCatalogActor itemParent = mItemParent;



        // True when an actor is set; with no actor the click does nothing, and a null item is
        // passed to navigateTo as is.
        itemParentJavaLangObjectNull = (itemParent) != (null);
        if (itemParentJavaLangObjectNull) {


            itemParent.navigateTo(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemParent
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): item.imageFileId == null ? View.GONE : View.VISIBLE
        flag 4 (0x10L): item.imageFileId == null ? View.GONE : View.VISIBLE
        flag 5 (0x20L): itemParent.itemHasNoText(item) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): itemParent.itemHasNoText(item) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): (item.subtitle == null) || (item.subtitle.empty) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): (item.subtitle == null) || (item.subtitle.empty) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): (item.subtitle == null) || (item.subtitle.empty)
        flag 10 (0x400L): (item.subtitle == null) || (item.subtitle.empty)
        flag 11 (0x800L): item.publishedAtDate == null ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): item.publishedAtDate == null ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): (item.title == null) || (item.title.empty)
        flag 14 (0x4000L): (item.title == null) || (item.title.empty)
        flag 15 (0x8000L): (item.title == null) || (item.title.empty) ? View.GONE : View.VISIBLE
        flag 16 (0x10000L): (item.title == null) || (item.title.empty) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
