/*
 * Binds a catalog section title row: it shows the AgendaCatalogTitleItem's title in the TextView
 * and hides that TextView when the title is null or empty. setItem marks bit 0x2 and requests a
 * rebind. executeBindings takes and clears the bits under the lock, derives the visibility and
 * applies text and visibility together. invalidateAll sets bit 0x4, which also selects that
 * update, so the first pass after construction always fills the view.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.BR;

public class PartialAgendaCatalogTitleItemBindingImpl extends PartialAgendaCatalogTitleItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; both views are found during mapping.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PartialAgendaCatalogTitleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root FrameLayout and 1 is the title TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PartialAgendaCatalogTitleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textStringAgendaCatalogItemTitle.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first executeBindings pass binds the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is still waiting for executeBindings.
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
        // Returns false for ids other than item and itemParent; a value of the wrong type throws
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((com.garnetec.core.mvna.actorviews.adapters.dto.AgendaCatalogTitleItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garnetec.core.mvna.actorviews.adapters.dto.AgendaCatalogTitleItem Item) {
        // The item is not registered as observable, so only replacing it triggers a rebind,
        // through bit 0x2; changes inside the item are not seen.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor ItemParent) {
        // Only stores the parent; executeBindings never reads it, so no dirty bit or rebind is
        // needed.
        this.mItemParent = ItemParent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemParent((com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemParent(com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor ItemParent, int fieldId) {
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
        // The flags are taken and cleared under the lock so bits set during the pass belong to the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        com.garnetec.core.mvna.actorviews.adapters.dto.AgendaCatalogTitleItem item = mItem;
        int textStringAgendaCatalogItemTitleVisibility = 0;
        boolean itemTitleJavaLangObjectNull = false;
        boolean itemTitleIsEmpty = false;
        boolean titleEmpty = false;

        // Mask 0x6 covers a new item and a full refresh; a null item leaves itemTitle null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.getTitle()
                    itemTitle = item.getTitle();
                }

                // read item.getTitle() == null
                itemTitleJavaLangObjectNull = (itemTitle) == (null);
            // Bit 0x8 (title not null) gates the isEmpty call below, so isEmpty never runs on
            // null.
            if((dirtyFlags & 0x6L) != 0) {
                if(itemTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if (((dirtyFlags & 0x8L) != 0) && (itemTitle != null)) {

                // read item.getTitle().isEmpty()
                itemTitleIsEmpty = itemTitle.isEmpty();
        }
        // Example: a title of null or "" gives GONE, and "Keynote" gives VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

                // read item.getTitle() == null ? true : item.getTitle().isEmpty()
                titleEmpty = ((itemTitleJavaLangObjectNull) ? (true) : (itemTitleIsEmpty));
            if((dirtyFlags & 0x6L) != 0) {
                if(titleEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read title empty ? View.GONE : View.VISIBLE
                textStringAgendaCatalogItemTitleVisibility = ((titleEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textStringAgendaCatalogItemTitle, itemTitle);
            // Text and visibility are updated in the same block, so a hidden title never keeps
            // stale text from an earlier item.
            this.textStringAgendaCatalogItemTitle.setVisibility(textStringAgendaCatalogItemTitleVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): itemParent
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): item.getTitle() == null
        flag 4 (0x10L): item.getTitle() == null
        flag 5 (0x20L): title empty ? View.GONE : View.VISIBLE
        flag 6 (0x40L): title empty ? View.GONE : View.VISIBLE
    flag mapping end*/
}
