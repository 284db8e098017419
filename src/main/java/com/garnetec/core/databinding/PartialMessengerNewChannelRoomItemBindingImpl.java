/*
 * Binds a list row that offers to create a new channel room. The icon is tinted with the parent
 * actor's accent color, the title shows the actor's channel-room title, and a click anywhere on
 * the row asks the actor to create the room. The actor is observed in slot 0, so both its
 * whole-object change notices and setItemParent set dirty bit 0x1 and request a rebind.
 * executeBindings takes the dirty bits under the object lock and pushes values into the views. Bit
 * 0x4 marks a full rebind; it is set by invalidateAll and is the only bit that attaches the click
 * listener.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;

public class PartialMessengerNewChannelRoomItemBindingImpl extends PartialMessengerNewChannelRoomItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds all three views
     * through their binding tags.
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
    @NonNull
    private final android.view.View.OnClickListener mCallback50;

    public PartialMessengerNewChannelRoomItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a three-slot array, which the private constructor unpacks: index 0
        // is the root RelativeLayout, 1 is the icon and 2 is the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PartialMessengerNewChannelRoomItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives a single observation slot, which itemParent uses.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Once mapBindings has located each bound view, that view's layout tag is cleared.
        this.imageCreateRoomIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textCreateRoomTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // Sets only the full-rebind bit 0x4, replacing the all-ones initial value, so the first
        // executeBindings binds the title and tint and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten, not ORed, because 0x4 alone passes both the 0x5 and
                // 0x4 checks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a 0x4 that has not yet been executed.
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
            setItem((com.garnetec.core.mvna.actorviews.adapters.MessengerNewChatRecyclerAdapter.NewChannelRoomItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.messenger.MessengerNewChatActor) variable);
        }
        else {
            // Any id other than item or itemParent returns false, so the caller learns that the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garnetec.core.mvna.actorviews.adapters.MessengerNewChatRecyclerAdapter.NewChannelRoomItem Item) {
        // Only stores the item. No binding here reads it, so no dirty bit is set and no rebind is
        // requested.
        this.mItem = Item;
    }

    @Override
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.messenger.MessengerNewChatActor ItemParent) {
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
        // Only a whole-object notice (BR._all) sets bit 0x1 and returns true. A notice about a
        // single named property returns false and leaves the binding clean.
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
            // The flags are copied and zeroed in one locked step, so a setter that runs during
            // binding sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemParentAccentColor = 0;
        com.garnetec.core.mvna.navigationactors.messenger.MessengerNewChatActor itemParent = mItemParent;
        java.lang.String itemParentCreateChannelRoomTitle = null;

        // Mask 0x5 means the actor changed or a full rebind is due. With a null actor the title
        // stays null and the color stays 0, and both are still applied. Example: setItemParent
        // alone leaves 0x1; 0x1 & 0x5 is nonzero, so the text and tint refresh, while 0x1 & 0x4 is
        // 0, so the listener is left as is.
        if ((dirtyFlags & 0x5L) != 0) {
                if (itemParent != null) {
                    // read itemParent.createChannelRoomTitle
                    itemParentCreateChannelRoomTitle = itemParent.getCreateChannelRoomTitle();
                    // read itemParent.getAccentColor()
                    itemParentAccentColor = itemParent.getAccentColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The Boolean and Float arguments are passed as typed nulls, so only the accent color
            // varies between binds.
            com.garnetec.core.binding.BindingAdapters.setAccentActive(this.imageCreateRoomIcon, (java.lang.Boolean) null, (java.lang.Float) null, itemParentAccentColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCreateRoomTitle, itemParentCreateChannelRoomTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener object is fixed, so it is set only on a full rebind. It reads the
            // current actor at click time.
            this.mboundView0.setOnClickListener(mCallback50);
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



        // With no actor the click is ignored. Neither sourceId nor the clicked view is consulted.
        itemParentJavaLangObjectNull = (itemParent) != (null);
        if (itemParentJavaLangObjectNull) {




            itemParent.createNewChannelRoom();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemParent
        flag 2 (0x4L): null
    flag mapping end*/
}
