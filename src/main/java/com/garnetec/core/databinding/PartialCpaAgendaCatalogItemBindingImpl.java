/*
 * Concrete binding for the wrapper row: it binds no views of its own and instead feeds its values
 * into the included agenda-row binding. Setting item or itemParent, or a whole-object change
 * reported by either of them or by the child binding, sets a bit in mDirtyFlags and schedules a
 * rebind. executeBindings clears the bits, pushes the changed values into the child's setters, and
 * then runs the child's pending bindings in the same pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also forward to the child so the two stay in step.
 */
package com.garnetec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.BR;
import com.garnetec.core.R;

public class PartialCpaAgendaCatalogItemBindingImpl extends PartialCpaAgendaCatalogItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two mapped slots: slot 0 is the root, and slot 1 receives the binding of the
        // partial_agenda_catalog_item layout included under it.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"partial_agenda_catalog_item"},
            new int[] {1},
            new int[] {R.layout.partial_agenda_catalog_item});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PartialCpaAgendaCatalogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PartialCpaAgendaCatalogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed slots: 0 for the child binding, 1 for item, 2 for itemParent.
        super(bindingComponent, root, 3
            , (com.garnetec.core.databinding.PartialAgendaCatalogItemBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the child as contained in this binding, so a rebind request on the child is
        // routed to this binding.
        setContainedBinding(this.partialAgendaCatalogItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and is part of each mask executeBindings tests (0xc,
                // 0xa and 0x8), so every child setter runs.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too; its pending work is flushed by executeBindingsOn at the
        // end of this binding's pass.
        partialAgendaCatalogItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding.
        if (partialAgendaCatalogItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.garnetec.core.mvna.actorviews.adapters.dto.AgendaCatalogItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.garnetec.core.mvna.actorviews.adapters.dto.AgendaCatalogItem Item) {
        // The item is observed in slot 1, so its BR._all notifications mark bit 0x2 without
        // another setItem call.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor ItemParent) {
        updateRegistration(2, ItemParent);
        this.mItemParent = ItemParent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemParent);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the child uses the same lifecycle owner as this binding.
        partialAgendaCatalogItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePartialAgendaCatalogItem((com.garnetec.core.databinding.PartialAgendaCatalogItemBinding) object, fieldId);
            case 1 :
                return onChangeItem((com.garnetec.core.mvna.actorviews.adapters.dto.AgendaCatalogItem) object, fieldId);
            case 2 :
                return onChangeItemParent((com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change in the child sets 0x1, which no mask in executeBindings tests; it only
     * leads to the executeBindingsOn call at the end of the next pass.
     */
    private boolean onChangePartialAgendaCatalogItem(com.garnetec.core.databinding.PartialAgendaCatalogItemBinding PartialAgendaCatalogItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.garnetec.core.mvna.actorviews.adapters.dto.AgendaCatalogItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemParent(com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor ItemParent, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnetec.core.mvna.actorviews.adapters.dto.AgendaCatalogItem item = mItem;
        com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor itemParent = mItemParent;
        int partialAgendaCatalogItemBeginAtColor = 0;

        // 0xc is itemParent (0x4) or full rebind (0x8); the secondary accent color stays 0 when
        // itemParent is null.
        if ((dirtyFlags & 0xcL) != 0) {


            if (itemParent != null) {
                // read itemParent.accentSecondaryColor
                partialAgendaCatalogItemBeginAtColor = itemParent.getAccentSecondaryColor();
            }

        }
        if ((dirtyFlags & 0xcL) != 0) {

                this.partialAgendaCatalogItem.setBeginAtColor(partialAgendaCatalogItemBeginAtColor);
                this.partialAgendaCatalogItem.setItemParent(itemParent);
        }
        // 0xa is item (0x2) or full rebind (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

                this.partialAgendaCatalogItem.setItem(item);
        }
        // Speakers and tags are constant false here, so they are set in the child only on a full
        // rebind.
        if ((dirtyFlags & 0x8L) != 0) {

                this.partialAgendaCatalogItem.setShowEventSpeakers(false);
                this.partialAgendaCatalogItem.setShowTags(false);
        }
        // Runs the child's pending bindings now, after its setters, so the new values reach its
        // views in this same pass.
        executeBindingsOn(partialAgendaCatalogItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): partialAgendaCatalogItem
        flag 1 (0x2L): item
        flag 2 (0x4L): itemParent
        flag 3 (0x8L): null
    flag mapping end*/
}
