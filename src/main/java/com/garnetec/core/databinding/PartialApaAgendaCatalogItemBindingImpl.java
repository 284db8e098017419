/*
 * Implements the agenda item binding by tracking changes in a dirty bit mask and forwarding values
 * into the included partialAgendaCatalogItem binding. Setters store the value, register it for
 * observation, set its bit and request a rebind. executeBindings then snapshots and clears the
 * mask, pushes item and itemParent into the child only when their bits are set, and applies the
 * fixed flags (speakers shown, tags hidden) only after invalidateAll. The child is registered as
 * contained, so its invalidation, pending state, lifecycle owner and execution follow this
 * binding.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.mvna.actorviews.adapters.dto.AgendaCatalogItem;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

public class PartialApaAgendaCatalogItemBindingImpl extends PartialApaAgendaCatalogItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two mapped slots: index 0 is the RelativeLayout root and index 1 receives the included
        // partial_agenda_catalog_item binding, matching the casts in the private constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"partial_agenda_catalog_item"},
            new int[] {1},
            new int[] {R.layout.partial_agenda_catalog_item});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PartialApaAgendaCatalogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of length 2 using sIncludes; the private
        // constructor then takes its views and child binding from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PartialApaAgendaCatalogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 the included binding, 1 item, 2 itemParent, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 3
            , (com.garnetec.core.databinding.PartialAgendaCatalogItemBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(this.partialAgendaCatalogItem);
        setRootTag(root);
        // Sets only the constant bit 0x8, but executeBindings also matches it through masks 0xa
        // and 0xc, so item, itemParent and the constant flags are all pushed on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending bits collapse into 0x8, which every mask in
                // executeBindings includes.
                mDirtyFlags = 0x8L;
        }
        // Invalidates the child as well, so its own views are redrawn with the values pushed in on
        // the next pass.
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
        // Pending work in the included binding counts too, so this reports true while only the
        // child still needs binding.
        if (partialAgendaCatalogItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((AgendaCatalogItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((BaseNavigationActor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable AgendaCatalogItem Item) {
        // Registers the new item in slot 1 so its change notifications reach onFieldChange.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        // The bit is set under the same lock executeBindings uses to read the mask, so the change
        // is seen by the next pass.
        super.requestRebind();
    }
    public void setItemParent(@Nullable BaseNavigationActor ItemParent) {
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
    private boolean onChangePartialAgendaCatalogItem(PartialAgendaCatalogItemBinding PartialAgendaCatalogItem, int fieldId) {
        // Only a whole-object change (BR._all) sets 0x1; no mask in executeBindings includes 0x1,
        // so the pass it triggers updates nothing here beyond running the child's bindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(AgendaCatalogItem Item, int fieldId) {
        // Individual property ids are ignored; only BR._all sets 0x2, which resends the item to
        // the child.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemParent(BaseNavigationActor ItemParent, int fieldId) {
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
            // Copy and clear under the lock, so a setter running concurrently sets bits for the
            // next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.garnetec.core.mvna.actorviews.adapters.dto.AgendaCatalogItem item = mItem;
        com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor itemParent = mItemParent;

        // 0xa is item bit 0x2 plus constant bit 0x8: after invalidateAll the mask is 0x8, and 0x8
        // & 0xa is nonzero, so the item is sent even if setItem never ran.
        if ((dirtyFlags & 0xaL) != 0) {
            this.partialAgendaCatalogItem.setItem(item);
        }
        // 0xc is itemParent bit 0x4 plus constant bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            this.partialAgendaCatalogItem.setItemParent(itemParent);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Fixed values for this layout, reapplied only after full invalidation.
            this.partialAgendaCatalogItem.setShowEventSpeakers(true);
            this.partialAgendaCatalogItem.setShowTags(false);
        }
        // Runs the child's pending bindings now, after its variables were set, so both layouts
        // update in the same pass.
        executeBindingsOn(partialAgendaCatalogItem);
    }
    // 0x1: partialAgendaCatalogItem, 0x2: item, 0x4: itemParent, 0x8: constant bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
