/*
 * Binds one catalog entry that has a picture to its row views, and sends a tap on the row to the
 * parent for navigation. Each setter stores the item or the parent, sets a dirty bit and requests
 * a rebind; executeBindings takes and clears those bits under the lock. Only the item drives the
 * views: the picture id, the title, the subtitle and their visibility. The parent is read only
 * when the row is tapped. The initial binding also attaches the click listener and sets the
 * picture's aspect ratio.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garnetec.core.BR;
import com.garnetec.core.binding.BindingAdapters;
import com.garnetec.core.dal.dto.GeneralCatalogItem;
import com.garnetec.core.generated.callback.OnClickListener;
import com.garnetec.core.mvna.interfaces.BaseCatalogNavigation;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

public class PartialGeneralCatalogImageItemBindingImpl extends PartialGeneralCatalogImageItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id alone, so mapBindings fills only the five bound slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback111;

    public PartialGeneralCatalogImageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the views by slot, and the private constructor casts each one to its
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PartialGeneralCatalogImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (com.garnetec.core.controls.StatefullDraweeView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 1 is the tappable container; slot 0, the root RelativeLayout, goes to the base
        // class.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.relativeGeneralCatalogImageItem.setTag(null);
        this.simpledraweeItemImage.setTag(null);
        this.textItemSubtitle.setTag(null);
        this.textItemTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback111 = new OnClickListener(this, 1);
        // Replaces the all-ones starting value with the initial-binding bit alone, which the first
        // executeBindings treats as a full refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone redoes every view, since both the 0x4 and 0x6 masks contain it.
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
        // Returns false for a variable id this layout does not declare; a value of the wrong type
        // fails in the cast.
        if (BR.item == variableId) {
            setItem((com.garnetec.core.dal.dto.GeneralCatalogItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.garnetec.core.dal.dto.GeneralCatalogItem Item) {
        // No registration is made for the item, so edits inside an item already set show only
        // after it is set again.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor ItemParent) {
        // Registered so that whole-object notifications from the parent set bit 0x1, but
        // executeBindings has no branch for 0x1 alone, so such a change updates no view.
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
                return onChangeItemParent((com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemParent(com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor ItemParent, int fieldId) {
        // Only BR._all marks the parent dirty and requests a rebind; a notification for a single
        // property returns false.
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
            // Takes and clears the pending bits in one locked step, so a setter that runs during
            // this pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GeneralCatalogItem item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemSubtitle = null;
        java.lang.String itemImageFileId = null;
        boolean itemTitleIsNull = false;
        boolean itemSubtitleIsNull = false;
        boolean itemTitleIsEmpty = false;
        boolean itemSubtitleIsEmpty = false;
        boolean titleHidden = true;
        boolean subtitleHidden = false;
        int subtitleVisibility = 0;
        int titleMaxLines = 0;
        int titleVisibility = 0;

        // 0x6 means the item changed or this is the initial binding; with a null item all three
        // strings stay null.
        if ((dirtyFlags & 0x6L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.subtitle
                        itemSubtitle = item.getSubtitle();
                        // read item.imageFileId
                        itemImageFileId = item.getImageFileId();
                    }

                    itemTitleIsNull = itemTitle == null;
                    itemSubtitleIsNull = itemSubtitle == null;

                    // read item.title == null
                    if((dirtyFlags & 0x6L) != 0) {
                        // Bit 0x200 (title non-null) and bit 0x80 (subtitle non-null) in the local
                        // copy gate the isEmpty reads below.
                        if(itemTitleIsNull) {
                            dirtyFlags |=0x400L;
                            }
                        else {
                            dirtyFlags |=0x200L;
                        }
                    }
                    // read item.subtitle == null
                    if((dirtyFlags & 0x6L) != 0) {
                        if(itemSubtitleIsNull) {
                            dirtyFlags |=0x100L;
                            }
                        else {
                            dirtyFlags |=0x80L;
                        }
                    }
        }
        if ((dirtyFlags & 0x200L) != 0) {

                    if (itemTitle != null) {
                        // read item.title.isEmpty()
                        itemTitleIsEmpty = itemTitle.isEmpty();
                    }
        }
        if ((dirtyFlags & 0x80L) != 0) {

                    if (itemSubtitle != null) {
                        // read item.subtitle.isEmpty()
                        itemSubtitleIsEmpty = itemSubtitle.isEmpty();
                    }
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // A null or empty string hides its view. Example: a null title with subtitle
                // "Drink" gives titleHidden true, so the title goes GONE and the subtitle shows.
                subtitleHidden = itemSubtitleIsNull ? true : itemSubtitleIsEmpty;
                titleHidden = itemTitleIsNull ? true : itemTitleIsEmpty;

                if((dirtyFlags & 0x6L) != 0) {
                    if(subtitleHidden) {
                        dirtyFlags |=0x10L | 0x40L;
                        }
                    else {
                        dirtyFlags |=0x8L | 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(titleHidden) {
                        dirtyFlags |=0x1000L;
                        }
                    else {
                        dirtyFlags |=0x800L;
                    }
                }

                subtitleVisibility = subtitleHidden ? View.GONE : View.VISIBLE;
                // The title takes 3 lines when the subtitle is hidden and 2 when it shows.
                titleMaxLines = subtitleHidden ? 3 : 2;
                titleVisibility = titleHidden ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Done only on the initial binding: the listener reads mItem and mItemParent at tap
            // time, and the aspect ratio is the fixed 1.776, independent of the item.
            this.mboundView1.setOnClickListener(mCallback111);
            BindingAdapters.setAspectRatio(this.simpledraweeItemImage, 1.776F);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setImageId(this.simpledraweeItemImage, itemImageFileId, (java.lang.Boolean) null, (java.lang.Boolean) null);
            TextViewBindingAdapter.setText(this.textItemSubtitle, itemSubtitle);
            this.textItemSubtitle.setVisibility(subtitleVisibility);
            this.textItemTitle.setMaxLines(titleMaxLines);
            TextViewBindingAdapter.setText(this.textItemTitle, itemTitle);
            this.textItemTitle.setVisibility(titleVisibility);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // itemParent.navigate(itemParent.getNavigationController(), item)
        GeneralCatalogItem localItem = mItem;
        // The row has a single listener, with source id 1, so sourceId is not checked.
        BaseNavigationActor localItemParent = mItemParent;
        // A non-null parent must also implement BaseCatalogNavigation, or this cast fails.
        BaseCatalogNavigation navigation = (BaseCatalogNavigation) localItemParent;
        boolean navigationNotNull = navigation != null;
        boolean itemParentNotNull = localItemParent != null;
        // With a null parent the tap does nothing; a null item is passed on as it is.
        if (navigationNotNull && itemParentNotNull) {
            navigation.navigate(localItemParent.getNavigationController(), localItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemParent
        flag 1 (0x2L): item
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
