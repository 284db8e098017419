/*
 * Binds the row that offers to create a new group room. The icon takes the parent actor's accent
 * color, the title takes the actor's group-room title, and a click on the root asks the actor to
 * create the group room. Slot 0 observes the actor, and setItemParent and whole-object notices
 * both raise dirty bit 0x1. executeBindings copies and clears the bits under the lock and then
 * refreshes only what they cover. Bit 0x4 comes from invalidateAll; it refreshes everything and is
 * the only trigger for attaching the click listener.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;

public class PartialMessengerNewGroupRoomItemBindingImpl extends PartialMessengerNewGroupRoomItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nothing is included and no view is found by id alone; every view is reached through its
        // binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback129;

    public PartialMessengerNewGroupRoomItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: the root RelativeLayout at 0, the icon at 1 and the title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PartialMessengerNewGroupRoomItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observation slot, filled by itemParent.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The layout tags of the captured views are cleared after mapping.
        this.imageCreateRoomIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textCreateRoomTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback129 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // The first pass therefore runs with only 0x4 set, which binds the title and tint and
        // attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which passes both the 0x5 and the 0x4
                // checks.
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
        if (BR.item == variableId) {
            setItem((com.garnetec.core.mvna.actorviews.adapters.MessengerNewChatRecyclerAdapter.NewGroupRoomItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.messenger.MessengerNewChatActor) variable);
        }
        else {
            // Unknown variable ids are reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garnetec.core.mvna.actorviews.adapters.MessengerNewChatRecyclerAdapter.NewGroupRoomItem Item) {
        // Stored only; since no binding reads the item, neither a dirty bit nor a rebind follows.
        this.mItem = Item;
    }

    @Override
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.messenger.MessengerNewChatActor ItemParent) {
        // Re-targets observation slot 0 before the field is stored and bit 0x1 is raised.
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
                return onChangeItemParent((com.garnetec.core.mvna.navigationactors.messenger.MessengerNewChatActor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemParent(com.garnetec.core.mvna.navigationactors.messenger.MessengerNewChatActor ItemParent, int fieldId) {
        // A change to a single property is ignored; only BR._all marks the actor dirty.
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
            // Clearing inside the same lock keeps a concurrent setter's bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemParentAccentColor = 0;
        com.garnetec.core.mvna.navigationactors.messenger.MessengerNewChatActor itemParent = mItemParent;
        java.lang.String itemParentCreateGroupRoomTitle = null;

        // Mask 0x5 means the actor or a full rebind. A null actor yields a null title and color 0,
        // and both are still applied. Example: with only 0x1 set, the title and tint refresh, but
        // 0x1 & 0x4 is 0, so the listener is untouched.
        if ((dirtyFlags & 0x5L) != 0) {
                if (itemParent != null) {
                    // read itemParent.createGroupRoomTitle
                    itemParentCreateGroupRoomTitle = itemParent.getCreateGroupRoomTitle();
                    // read itemParent.getAccentColor()
                    itemParentAccentColor = itemParent.getAccentColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The Boolean and Float inputs of the adapter are fixed typed nulls; only the color
            // changes.
            com.garnetec.core.binding.BindingAdapters.setAccentActive(this.imageCreateRoomIcon, (java.lang.Boolean) null, (java.lang.Float) null, itemParentAccentColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCreateRoomTitle, itemParentCreateGroupRoomTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached once per full rebind, because the listener instance never changes.
            this.mboundView0.setOnClickListener(mCallback129);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemParent
        com.garnetec.core.mvna.navigationactors.messenger.MessengerNewChatActor itemParent = mItemParent;
        // itemParent != null
        boolean itemParentJavaLangObjectNull = false;



        // The click does nothing when no actor is set, whatever the sourceId or the clicked view.
        itemParentJavaLangObjectNull = (itemParent) != (null);
        if (itemParentJavaLangObjectNull) {




            itemParent.createNewGroupRoom();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemParent
        flag 2 (0x4L): null
    flag mapping end*/
}
