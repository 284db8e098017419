/*
 * Binds a placeholder row, made of a root RelativeLayout and two TextViews, to an
 * EventsWidgetPlaceholder item and its FirstLevelEventsWidgetItem parent. Setters and observed
 * field changes OR bits into the shared mDirtyFlags word under the object lock and then ask for a
 * rebind. executeBindings later takes and clears that word and touches only the views whose mask
 * bits are set. The item supplies the hint and button text, the parent supplies the button's text
 * color, and a click on the button calls navigateFromPlaceholder on the parent.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;

public class PartialGeneralCatalogTilesSecondLevelEventsWidgetPlaceholderBindingImpl extends PartialGeneralCatalogTilesSecondLevelEventsWidgetPlaceholderBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null because the layout has no included layouts and no views looked up by id, so
     * every view comes from its index in the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The only click listener in this layout; it is created once in the constructor and attached
     * to textButton on a full refresh pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback88;

    public PartialGeneralCatalogTilesSecondLevelEventsWidgetPlaceholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three binding slots: index 0 is the root, 1 is the hint text and 2 is the button text,
        // as the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PartialGeneralCatalogTilesSecondLevelEventsWidgetPlaceholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed variable slots: slot 0 watches item and slot 1 watches
        // itemParent through updateRegistration.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears each bound view's tag once mapBindings has located it; setRootTag then ties this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.textButton.setTag(null);
        this.textHint.setTag(null);
        setRootTag(root);
        // listeners
        mCallback88 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings pass sets both texts, the color and
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x10 alone is part of every mask checked in
                // executeBindings, so it forces each view update, and it also replaces the
                // all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even a lone field-change bit such as 0x4, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than item or itemParent, so the caller can tell that the
        // variable does not belong to this layout.
        if (BR.item == variableId) {
            setItem((com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.FirstLevelEventsWidgetItem.EventsWidgetPlaceholder) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.FirstLevelEventsWidgetItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.FirstLevelEventsWidgetItem.EventsWidgetPlaceholder Item) {
        // Moves the slot-0 change listener onto the new item, so its later hint or button
        // notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 lies in both text masks, so replacing the item re-reads the hint and the
            // button together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setItemParent(@Nullable com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.FirstLevelEventsWidgetItem ItemParent) {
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
                return onChangeItem((com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.FirstLevelEventsWidgetItem.EventsWidgetPlaceholder) object, fieldId);
            case 1 :
                return onChangeItemParent((com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.FirstLevelEventsWidgetItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.FirstLevelEventsWidgetItem.EventsWidgetPlaceholder Item, int fieldId) {
        // BR._all means the item announced that every property changed, and it is treated the same
        // as swapping the item.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.hint) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.button) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemParent(com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.FirstLevelEventsWidgetItem ItemParent, int fieldId) {
        // Only a whole-object notification marks the parent dirty. Any other field id returns
        // false, so the accent color is re-read only when the parent is replaced or announces all
        // fields.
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
        // Copying and clearing the flags under the lock means a change that lands during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemButton = null;
        java.lang.String itemHint = null;
        // Stays 0 when the parent is null, and that 0 is then passed to setTextColor.
        int itemParentAccentColor = 0;
        com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.FirstLevelEventsWidgetItem.EventsWidgetPlaceholder item = mItem;
        com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.FirstLevelEventsWidgetItem itemParent = mItemParent;

        // 0x1d joins the item, hint, button and full-refresh bits, so the item is read only when
        // one of its outputs may have changed.
        if ((dirtyFlags & 0x1dL) != 0) {

            // Example: after onChangeItem sets 0x8, 0x8 & 0x19 is nonzero so the button text is
            // read, while 0x8 & 0x15 is zero so the hint is skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                if (item != null) {
                    // read item.button
                    itemButton = item.getButton();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                if (item != null) {
                    // read item.hint
                    itemHint = item.getHint();
                }
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {



                if (itemParent != null) {
                    // read itemParent.accentColor
                    itemParentAccentColor = itemParent.getAccentColor();
                }
        }
        // The listener is attached only on a full refresh, because the same listener object is
        // kept for the binding's lifetime.
        if ((dirtyFlags & 0x10L) != 0) {

            this.textButton.setOnClickListener(mCallback88);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // itemButton stays null when the item is null, and that null is handed to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textButton, itemButton);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.textButton.setTextColor(itemParentAccentColor);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textHint, itemHint);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the parent at click time, so the parent that is current now, not the one present
        // at binding time, is navigated from.
        com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView.FirstLevelEventsWidgetItem itemParent = mItemParent;
        // itemParent null check
        boolean itemParentJavaLangObjectNull = false;

        itemParentJavaLangObjectNull = (itemParent) != (null);
        // With no parent set, the click does nothing.
        if (itemParentJavaLangObjectNull) {
            itemParent.navigateFromPlaceholder();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): itemParent
        flag 2 (0x4L): item.hint
        flag 3 (0x8L): item.button
        flag 4 (0x10L): null
    flag mapping end*/
}
