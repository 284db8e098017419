/*
 * Fills the group-title row: the item's group title becomes the TextView text and decides whether
 * the TextView is shown. setItem stores the item, sets bit 0x2 and asks for a rebind, and
 * invalidateAll sets 0x4 for a full refresh. executeBindings takes and clears the bits and updates
 * text and visibility when either of those two is present. setItemParent keeps the navigation
 * actor for getItemParent, but no view here reads it.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;

public class PartialGeneralCatalogTitleItemBindingImpl extends PartialGeneralCatalogTitleItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    public PartialGeneralCatalogTitleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views: index 0 is the root RelativeLayout and index 1 the title TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PartialGeneralCatalogTitleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which onFieldChange maps to the parent.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.relativeGeneralCatalogTitleItem.setTag(null);
        this.textItemGroupTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x4 alone passes the 0x6 checks in executeBindings, forcing
                // the title to be read and applied.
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
        // Returns false for ids this layout does not declare; a value of the wrong type fails at
        // the cast.
        if (BR.item == variableId) {
            setItem((com.garnetec.core.mvna.actorviews.GeneralCatalogActorView.TitleGeneralCatalogItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.garnetec.core.mvna.actorviews.GeneralCatalogActorView.TitleGeneralCatalogItem Item) {
        // There is no updateRegistration here, so later property changes on the item do not reach
        // onFieldChange; only calling setItem again refreshes the title.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor ItemParent) {
        // Stores the reference only; no dirty bit and no rebind request follow.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setItem made during binding
            // leaves its bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemGroupTitleJavaLangObjectNull = false;
        java.lang.String itemGroupTitle = null;
        boolean itemGroupTitleIsEmpty = false;
        boolean itemGroupTitleJavaLangObjectNullItemGroupTitleIsEmpty = false;
        int textItemGroupTitleAndroidVisibilityVisibleTextItemGroupTitleAndroidVisibilityGone = 0;
        com.garnetec.core.mvna.actorviews.GeneralCatalogActorView.TitleGeneralCatalogItem item = mItem;

        if ((dirtyFlags & 0x6L) != 0) {


            if (item != null) {
                // read item.groupTitle
                itemGroupTitle = item.getGroupTitle();
            }

                // Bits 0x10 (null) and 0x8 (not null) exist only in this local copy and decide
                // which branch runs next.
                itemGroupTitleJavaLangObjectNull = (itemGroupTitle) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(itemGroupTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

            // Reached only with 0x8 set, that is with a non-null title, so isEmpty is never called
            // on null.
            if ((dirtyFlags & 0x8L) != 0) {

                // read item.groupTitle.isEmpty
                itemGroupTitleIsEmpty = itemGroupTitle.isEmpty();
            }

        if ((dirtyFlags & 0x6L) != 0) {

            // Example: a title of "" is not null, so isEmpty decides, gives true and hides the
            // view; "News" gives false and VISIBLE; a null item leaves the title null, which
            // short-circuits to true.
            itemGroupTitleJavaLangObjectNullItemGroupTitleIsEmpty = ((itemGroupTitleJavaLangObjectNull) ? (true) : (itemGroupTitleIsEmpty));
            if(itemGroupTitleJavaLangObjectNullItemGroupTitleIsEmpty) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }

            // the title is hidden when it is null or empty
            textItemGroupTitleAndroidVisibilityVisibleTextItemGroupTitleAndroidVisibilityGone = ((itemGroupTitleJavaLangObjectNullItemGroupTitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Text is set even when the view is being hidden, so a null title clears any earlier
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textItemGroupTitle, itemGroupTitle);
            this.textItemGroupTitle.setVisibility(textItemGroupTitleAndroidVisibilityVisibleTextItemGroupTitleAndroidVisibilityGone);
        }
    }
}
