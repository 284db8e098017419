/*
 * Binds a section header row. It writes the section's title into a text view and hides that view
 * when the item's showTitle is false. A dirty mask records whether the section item changed (0x1)
 * or everything was invalidated (0x2). executeBindings takes and clears that mask, then sets the
 * title text and visibility together. The divider is only located by id so the base class can
 * expose it.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.mvna.navigationactors.dto.MenuListActorObjects;

public class PartialMenuListSectionBindingImpl extends PartialMenuListSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the divider's id to binding index 2 so mapBindings locates it by id; indexes 0 and
        // 1 are the root and the title TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_section_divider, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public PartialMenuListSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PartialMenuListSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, for the section item.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls within the 0x3 mask in executeBindings, so the first pass sets both
                // the title and its visibility.
                mDirtyFlags = 0x2L;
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
        if (BR.sectionItem == variableId) {
            setSectionItem((MenuListActorObjects.Section) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSectionItem(@Nullable MenuListActorObjects.Section SectionItem) {
        // Moves slot 0 to the new item, so its whole-object change notifications arrive in
        // onFieldChange as localFieldId 0.
        updateRegistration(0, SectionItem);
        this.mSectionItem = SectionItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sectionItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSectionItem((MenuListActorObjects.Section) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSectionItem(MenuListActorObjects.Section object, int fieldId) {
        // Only BR._all marks bit 0x1. Notifications for single properties are ignored and do not
        // rebind.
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
            // Reading and zeroing under one lock means a setter running during this pass re-sets
            // its bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean sectionItemShowTitle = false;
        com.garnetec.core.mvna.navigationactors.dto.MenuListActorObjects.Section sectionItem = mSectionItem;
        int sectionItemShowTitleViewVISIBLEViewGONE = 0;
        java.lang.String sectionItemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, showTitle stays false and the title stays null, so the title
                // view ends up cleared and GONE.
                if (sectionItem != null) {
                    // read sectionItem.showTitle
                    sectionItemShowTitle = sectionItem.getShowTitle();
                    // read sectionItem.title
                    sectionItemTitle = sectionItem.getTitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(sectionItemShowTitle) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read sectionItem.showTitle ? View.VISIBLE : View.GONE
                sectionItemShowTitleViewVISIBLEViewGONE = ((sectionItemShowTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Text and visibility are written under the same mask, so the view never shows the
            // title of one item with the visibility of another.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, sectionItemTitle);
            this.mboundView1.setVisibility(sectionItemShowTitleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sectionItem
        flag 1 (0x2L): null
        flag 2 (0x4L): !sectionItemShowTitle
        flag 3 (0x8L): sectionItemShowTitle
    flag mapping end*/
}
