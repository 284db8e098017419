/*
 * Binds one news banner row: a NewsBannerListItem drives an image, a title and an indicator icon,
 * and a click on the inner LinearLayout asks the NewsCatalogActor to navigate to that item's
 * banner. Setters and observable change callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits under the lock and updates only the views
 * whose inputs changed. The item is registered in observable slot 0 and the parent in slot 1, and
 * onFieldChange uses those slots to turn property changes into the matching bit.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garnetec.core.BR;
import com.garnetec.core.binding.BindingAdapters;

public class PartialNewsBannerCatalogItemBindingImpl extends PartialNewsBannerCatalogItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.garnetec.core.controls.VectorSimpleDraweeView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback92;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PartialNewsBannerCatalogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PartialNewsBannerCatalogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the item and 1 for itemParent, matching updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.garnetec.core.controls.VectorSimpleDraweeView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback92 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback92 is assigned, because the rebind it schedules carries bit 0x8,
        // which is what attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, but every mask in executeBindings (0x8, 0x9, 0xd) includes that
                // bit, so all views are refreshed.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.garnetec.core.mvna.actorviews.adapters.dto.NewsBannerListItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.NewsCatalogActor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.garnetec.core.mvna.actorviews.adapters.dto.NewsBannerListItem Item) {
        // Moves the slot 0 listener from the previous item to this one, so property changes on the
        // new item reach onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules executeBindings for bit 0x1.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.NewsCatalogActor ItemParent) {
        updateRegistration(1, ItemParent);
        this.mItemParent = ItemParent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemParent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.garnetec.core.mvna.actorviews.adapters.dto.NewsBannerListItem) object, fieldId);
            case 1 :
                return onChangeItemParent((com.garnetec.core.mvna.navigationactors.NewsCatalogActor) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (BR._all) maps to 0x1, which refreshes title, image and indicator. A
     * change to deeplinkContainsNewUnreadItem alone maps to 0x4, which only the indicator mask 0xd
     * reads. Any other property id returns false and triggers nothing.
     */
    private boolean onChangeItem(com.garnetec.core.mvna.actorviews.adapters.dto.NewsBannerListItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.deeplinkContainsNewUnreadItem) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only whole-object changes count. itemParent is read only at click time, so bit 0x2 appears
     * in none of the executeBindings masks.
     */
    private boolean onChangeItemParent(com.garnetec.core.mvna.navigationactors.NewsCatalogActor ItemParent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so flags set by another thread during binding
            // stay pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemImageFileId = null;
        boolean itemTitleIsNull = false;
        boolean itemImageFileIdIsNull = false;
        boolean itemTitleIsEmpty = false;
        boolean itemTitleIsNullOrEmpty = false;
        int itemImageFileIdIsNullViewGoneViewVisible = 0;
        int itemTitleIsNullOrEmptyViewGoneViewVisible = 0;
        int itemDeeplinkContainsNewUnreadItemViewVisibleViewGone = 0;
        java.lang.Boolean itemDeeplinkContainsNewUnreadItem = null;
        boolean itemIsDeeplinkContainsNewUnreadItem = false;
        com.garnetec.core.mvna.actorviews.adapters.dto.NewsBannerListItem item = mItem;

        // 0xd covers item replacement, an unread-indicator change and full invalidation.
        if ((dirtyFlags & 0xdL) != 0) {
            // 0x9 leaves out 0x4, so an indicator-only change skips re-reading the title and the
            // image id.
            if ((dirtyFlags & 0x9L) != 0) {
                // A null item leaves the title and the image id null, which hides both the image
                // view and the title view below.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.imageFileId
                    itemImageFileId = item.getImageFileId();
                }

                itemTitleIsNull = itemTitle == null;
                itemImageFileIdIsNull = itemImageFileId == null;
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemTitleIsNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemImageFileIdIsNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read item.imageFileId == null ? View.GONE : View.VISIBLE
                itemImageFileIdIsNullViewGoneViewVisible = itemImageFileIdIsNull ? View.GONE : View.VISIBLE;
            }

            if (item != null) {
                // read item.deeplinkContainsNewUnreadItem
                itemDeeplinkContainsNewUnreadItem = item.getDeeplinkContainsNewUnreadItem();
            }

            // read androidx.databinding.ViewDataBinding.unbox(item.deeplinkContainsNewUnreadItem)
            itemIsDeeplinkContainsNewUnreadItem = ViewDataBinding.safeUnbox(itemDeeplinkContainsNewUnreadItem);
            if((dirtyFlags & 0xdL) != 0) {
                if(itemIsDeeplinkContainsNewUnreadItem) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // safeUnbox turns a null Boolean into false. So true gives VISIBLE for mboundView4,
            // while false, a null value or a null item gives GONE.
            itemDeeplinkContainsNewUnreadItemViewVisibleViewGone = itemIsDeeplinkContainsNewUnreadItem ? View.VISIBLE : View.GONE;
        }
        // item.title.isEmpty() is only read when the title is not null
        if ((dirtyFlags & 0x100L) != 0) {
            // Worked case: title "" sets 0x100, isEmpty returns true and the title view is hidden;
            // "News" gives VISIBLE; null sets 0x200, skips this read, and is hidden through
            // itemTitleIsNull.
            if (itemTitle != null) {
                itemTitleIsEmpty = itemTitle.isEmpty();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            itemTitleIsNullOrEmpty = itemTitleIsNull ? true : itemTitleIsEmpty;
            if((dirtyFlags & 0x9L) != 0) {
                if(itemTitleIsNullOrEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            itemTitleIsNullOrEmptyViewGoneViewVisible = itemTitleIsNullOrEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full invalidation (0x8) attaches the listener, which the constructor triggers
            // once. Later item changes keep the same listener, because it reads mItem at click
            // time.
            this.mboundView1.setOnClickListener(mCallback92);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView2.setVisibility(itemImageFileIdIsNullViewGoneViewVisible);
            // The image id goes to BindingAdapters.setImageId with both Boolean arguments null; a
            // null id has already set the view to GONE on the line above.
            BindingAdapters.setImageId(this.mboundView2, itemImageFileId, (java.lang.Boolean) null, (java.lang.Boolean) null);
            TextViewBindingAdapter.setText(this.mboundView3, itemTitle);
            this.mboundView3.setVisibility(itemTitleIsNullOrEmptyViewGoneViewVisible);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView4.setVisibility(itemDeeplinkContainsNewUnreadItemViewVisibleViewGone);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // itemParent != null
        boolean itemParentJavaLangObjectNull = false;
        // item
        com.garnetec.core.mvna.actorviews.adapters.dto.NewsBannerListItem item = mItem;
        // itemParent
        com.garnetec.core.mvna.navigationactors.NewsCatalogActor itemParent = mItemParent;



        // A click does nothing unless both the item and its parent are non-null; sourceId is not
        // consulted, since this binding has one callback.
        itemParentJavaLangObjectNull = (itemParent) != (null);
        itemJavaLangObjectNull = (item) != (null);
        if (itemParentJavaLangObjectNull && itemJavaLangObjectNull) {


            // Hands the actor the object from getNewsBannerItem, not the row item itself.
            itemParent.navigateToBanner(item.getNewsBannerItem());
        }
    }
}
