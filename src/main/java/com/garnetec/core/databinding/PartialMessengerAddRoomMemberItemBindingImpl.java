/*
 * Binds one room-member row: a UserProfileItem supplies the profile picture, name and work text,
 * and a MessengerSelectRoomMemberActor supplies the accent colour for the status indicator and
 * receives taps. Each setter records which input changed as a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views that depend on them. The actor is also observed as local field 0, so its whole-object
 * change notifications mark it dirty. A tap on the member layout goes through mCallback to
 * _internalCallbackOnClick, which passes the item's user id to the actor.
 */
package com.garnetec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.BR;
import com.garnetec.core.R;

public class PartialMessengerAddRoomMemberItemBindingImpl extends PartialMessengerAddRoomMemberItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to slots 6 and 7 of the bindings array; slots
     * 0 to 5 hold the bound views, which is why the constructor asks mapBindings for 8 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative_user_profile_icon, 6);
        sViewsWithIds.put(R.id.image_user_profile_status_icon, 7);
    }


    private final RelativeLayout rootLayout;
        private final LinearLayout memberLayout;
        private final android.view.View.OnClickListener mCallback;
    /**
     * Starts with every bit set so a binding is pending from construction; invalidateAll in the
     * constructor then narrows it to 0x4. The bit meanings are listed at the end of the class.
     */
    private long mDirtyFlags = -1L;

    public PartialMessengerAddRoomMemberItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PartialMessengerAddRoomMemberItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; itemParent is the one registered, as id 0
        // in setItemParent.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The tags used to locate these views in the layout are cleared once they have been looked
        // up.
        this.imageUserProfileIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.memberLayout = (LinearLayout) bindings[1];
        this.memberLayout.setTag(null);
        this.relativeUserProfileStatusIconLayout.setTag(null);
        this.userProfileNames.setTag(null);
        this.userProfileWorks.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // Needed so the first executeBindings attaches the click listener, which is guarded by the
        // 0x4 bit alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet executeBindings tests the 0x6 and 0x7 masks, so a full
                // invalidation also refreshes every item and actor view (0x4 & 0x6 = 0x4).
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
        // Any other variable id returns false, telling the caller the variable is not used by this
        // layout; a value of the wrong type fails the cast below.
        if (BR.item == variableId) {
            setItem((com.garnetec.core.dal.dto.UserProfileItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.messenger.MessengerSelectRoomMemberActor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garnetec.core.dal.dto.UserProfileItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 drives the icon, name, work text and status indicator updates.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.messenger.MessengerSelectRoomMemberActor ItemParent) {
        // Registers the actor as observable field 0, replacing any earlier registration, so its
        // notifications reach onFieldChange.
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
                return onChangeItemParent((com.garnetec.core.mvna.navigationactors.messenger.MessengerSelectRoomMemberActor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemParent(com.garnetec.core.mvna.navigationactors.messenger.MessengerSelectRoomMemberActor ItemParent, int fieldId) {
        // Only a whole-object change (BR._all) dirties the actor; a notification for one named
        // property returns false and schedules no rebind.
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
        // Taking and zeroing the flags under the lock means a setter called during binding sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemWorkText = null;
        java.lang.Float itemPercentage = null;
        com.garnetec.core.dal.dto.UserProfileItem item = mItem;
        java.lang.String itemNameText = null;
        com.garnetec.core.mvna.navigationactors.messenger.MessengerSelectRoomMemberActor itemParent = mItemParent;
        int cceFriendRequestColor = 0;

        boolean itemWorkTextNull = false;
        boolean itemWorkTextEmpty = false;
        boolean itemWorkTextNullOrEmpty = false;
        int itemWorkTextNullOrEmptyViewGONEViewVISIBLE = 0;

        // Example: after setItem alone dirtyFlags is 0x2; both 0x2 & 0x7 and 0x2 & 0x6 are
        // non-zero, so name and work text are read, and the accent colour is read too when the
        // actor is set.
        if ((dirtyFlags & 0x7L) != 0) {
                    if ((dirtyFlags & 0x6L) != 0) {
                        if (item != null) {
                            // read item.workText
                            itemWorkText = item.getWorkText();
                            // read item.nameText
                            itemNameText = item.getNameText();
                        }


                        // read item.workText == null
                        itemWorkTextNull = (itemWorkText) == (null);
                        // The null result is recorded as bit 0x10 or 0x8 so the isEmpty call below
                        // runs only for non-null work text.
                        if((dirtyFlags & 0x6L) != 0) {
                            if(itemWorkTextNull) {
                                    dirtyFlags |= 0x10L;
                            }
                            else {
                                    dirtyFlags |= 0x8L;
                            }
                        }
                    }
                if (itemParent != null) {
                    // read itemParent.accentColor
                    cceFriendRequestColor = itemParent.getAccentColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

                if (itemWorkText != null) {
                    // read item.workText.empty
                    itemWorkTextEmpty = itemWorkText.isEmpty();
                }
        }

        // Example: work text "" gives null false and empty true, so the work line is GONE;
        // non-empty text makes it VISIBLE, and null text skips isEmpty and is GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                // read item.workText == null || item.workText.empty
                itemWorkTextNullOrEmpty = ((itemWorkTextNull) ? (true) : (itemWorkTextEmpty));
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemWorkTextNullOrEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read (item.workText == null || item.workText.empty) ? View.GONE : View.VISIBLE
                itemWorkTextNullOrEmptyViewGONEViewVISIBLE = itemWorkTextNullOrEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Icon size and generated-icon text size come from dimension resources on each item
            // change and go to the adapter with the item, which may be null.
            com.garnetec.core.binding.BindingAdapters.setUserProfileIcon(this.imageUserProfileIcon, item, this.imageUserProfileIcon.getResources().getDimension(R.dimen.cca_user_profile_icon_size), this.imageUserProfileIcon.getResources().getDimension(R.dimen.cca_user_profile_generated_icon_textSize));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfileNames, itemNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfileWorks, itemWorkText);
            this.userProfileWorks.setVisibility(itemWorkTextNullOrEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached once per full invalidation rather than on each item change,
            // because the click handler reads mItem when the tap happens.
            this.memberLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs when either the item or the actor changed, since the indicator uses both; the
            // colour is 0 when no actor is set and itemPercentage is always null here.
            com.garnetec.core.binding.BindingAdapters.setActivityIndicatorItem(this.relativeUserProfileStatusIconLayout, item, cceFriendRequestColor, itemPercentage);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mItem and mItemParent are read at tap time, so the id sent is that of the item bound
        // then; a tap is ignored when either is null.
        com.garnetec.core.dal.dto.UserProfileItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // itemParent != null
        boolean itemParentJavaLangObjectNull = false;
        // item
        com.garnetec.core.dal.dto.UserProfileItem item_1 = mItem;
        // itemParent
        com.garnetec.core.mvna.navigationactors.messenger.MessengerSelectRoomMemberActor itemParent = mItemParent;
        // item.userId
        java.lang.Integer itemUserId_1 = null;



        itemJavaLangObjectNull = (item) != (null);
        itemParentJavaLangObjectNull = (itemParent) != (null);
        if (itemParentJavaLangObjectNull && itemJavaLangObjectNull) {



            // read item.userId
            itemUserId_1 = item_1.getUserId();
            // invoke itemParent.memberSelected(itemUserId)
            itemParent.memberSelected(itemUserId_1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemParent
        flag 1 (0x2L): item
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): item.workText != null
        flag 4 (0x10L): item.workText == null
        flag 5 (0x20L): work text shown
        flag 6 (0x40L): work text hidden
    flag mapping end*/
}
