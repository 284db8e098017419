/*
 * Binds one row of the member picker list: a user profile list item (item) and the picker view
 * (itemParent) drive a profile icon, a name label and a status indicator, and the row and icon
 * forward clicks to the picker. Setters record which inputs changed as bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and pushes only the affected
 * values to the views. Only item is observed, in slot 0, so a whole-object change notification on
 * it marks it dirty again; itemParent is just stored.
 */
package com.garnetec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.generated.callback.OnClickListener;

public class PartialMembersPickerItemBindingImpl extends PartialMembersPickerItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The status-icon container and status image have ids but no expressions, so this table
        // places them at slots 5 and 6 of the seven-slot bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative_user_profile_icon, 5);
        sViewsWithIds.put(R.id.image_user_profile_status_icon, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final View.OnClickListener mCallback59;
    private final View.OnClickListener mCallback60;

    public PartialMembersPickerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 7-element array: slots 0 to 4 are the
        // tagged views, and slots 5 and 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PartialMembersPickerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, used for item (see
        // updateRegistration(0, ...) in setItem).
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Once each view is held in a field, the layout tags used to locate it are cleared.
        this.imageUserProfileIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.relativeUserProfileStatusIconLayout.setTag(null);
        this.userProfileNames.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new OnClickListener(this, 1);
        mCallback60 = new OnClickListener(this, 2);
        // Sets the initial bit 0x4, so the first binding pass attaches the listeners and fills
        // every data-bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of 0x4 is enough, because every mask tested in executeBindings
                // (0x4, 0x5, 0x7) contains that bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been pushed to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids leave everything untouched and return false.
        boolean variableSet = true;
        if (com.garnetec.core.BR.item == variableId) {
            setItem((com.garnetec.core.controls.mentionusers.MembersPickerRecyclerViewAdapter.UserProfileListItem) variable);
        }
        else if (com.garnetec.core.BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.controls.mentionusers.MembersPickerRecyclerView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garnetec.core.controls.mentionusers.MembersPickerRecyclerViewAdapter.UserProfileListItem Item) {
        // Moves observation in slot 0 from the previous item to the new one, so that its change
        // notifications reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 falls inside masks 0x5 and 0x7, so the icon, name and status indicator are
            // all rebound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.garnetec.core.BR.item);
        super.requestRebind();
    }
    @Override
    public void setItemParent(@Nullable com.garnetec.core.controls.mentionusers.MembersPickerRecyclerView ItemParent) {
        this.mItemParent = ItemParent;
        synchronized(this) {
            // Bit 0x2 falls only inside mask 0x7, so just the status indicator is rebound with the
            // new accent color. For example, 0x2 & 0x5 is 0, so the icon and name keep their
            // values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.garnetec.core.BR.itemParent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is ever registered; other slots return false and cause no rebind.
                return onChangeItem((com.garnetec.core.controls.mentionusers.MembersPickerRecyclerViewAdapter.UserProfileListItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.garnetec.core.controls.mentionusers.MembersPickerRecyclerViewAdapter.UserProfileListItem Item, int fieldId) {
        // Only a whole-object notification (BR._all) marks item dirty. Notifications for single
        // properties return false and trigger no rebind.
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
            // The bits are copied and cleared under the lock. A setter that runs during this pass
            // therefore sets fresh bits and schedules another pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnetec.core.controls.mentionusers.MembersPickerRecyclerViewAdapter.UserProfileListItem item = mItem;
        java.lang.String itemUserProfileItemNameText = null;
        com.garnetec.core.controls.mentionusers.MembersPickerRecyclerView itemParentAccentColor = null;
        int itemParentAccentColorInt0 = 0;
        com.garnetec.core.dal.dto.UserProfileItem itemUserProfileItem = null;
        com.garnetec.core.controls.mentionusers.MembersPickerRecyclerView itemParent = mItemParent;

        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.userProfileItem
                    itemUserProfileItem = item.getUserProfileItem();
                }
                if (itemParent != null) {
                    // read itemParent.accentColor
                    itemParentAccentColor = itemParent;
                    // If itemParent is null, the accent color passed to the status indicator stays
                    // 0.
                    itemParentAccentColorInt0 = itemParentAccentColor.getAccentColor();
                }
                // The name is read only when item or the initial bit is dirty. For example, if
                // only itemParent changed, 0x2 & 0x5 is 0, so the label is neither read nor set.
                if ((dirtyFlags & 0x5L) != 0) {

                        if (itemUserProfileItem != null) {
                            // read item.userProfileItem.nameText
                            itemUserProfileItemNameText = itemUserProfileItem.getNameText();
                        }
                }
        }
        // Only invalidateAll sets 0x4, so the click listeners are attached on the first pass and
        // not on later item changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageUserProfileIcon.setOnClickListener(mCallback60);
            this.mboundView1.setOnClickListener(mCallback59);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The icon size and text size are read from dimension resources on each rebind of the
            // icon, and a null profile item is passed through unchanged.
            com.garnetec.core.binding.BindingAdapters.setUserProfileIcon(this.imageUserProfileIcon, itemUserProfileItem, this.imageUserProfileIcon.getResources().getDimension(R.dimen.item_32_user_iconSize), this.imageUserProfileIcon.getResources().getDimension(R.dimen.item_32_user_icon_textSize));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfileNames, itemUserProfileItemNameText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any dirty bit and combines the profile item with the parent's accent color;
            // the last argument is null.
            com.garnetec.core.binding.BindingAdapters.setActivityIndicatorItem(this.relativeUserProfileStatusIconLayout, itemUserProfileItem, itemParentAccentColorInt0, (java.lang.Float) null);
        }
    }
    /**
     * Both cases do nothing unless both itemParent and item are set. A click on the row (id 1)
     * picks the member, and a click on the icon (id 2) opens the member's profile; each call
     * passes the item's profile.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // itemParent != null
        boolean itemParentJavaLangObjectNull = false;
        // itemParent
        com.garnetec.core.controls.mentionusers.MembersPickerRecyclerView itemParent = mItemParent;
        // item
        com.garnetec.core.controls.mentionusers.MembersPickerRecyclerViewAdapter.UserProfileListItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // itemParent != null
                itemParentJavaLangObjectNull = (itemParent) != (null);
                // item != null
                itemJavaLangObjectNull = (item) != (null);


                if (itemParentJavaLangObjectNull) {
                    if (itemJavaLangObjectNull) {


                        itemParent.pickMemberProfile(item.getUserProfileItem());
                    }
                }
                break;
            }
            case 2: {
                // itemParent != null
                itemParentJavaLangObjectNull = (itemParent) != (null);
                // item != null
                itemJavaLangObjectNull = (item) != (null);


                if (itemParentJavaLangObjectNull) {
                    if (itemJavaLangObjectNull) {


                        itemParent.openMemberProfile(item.getUserProfileItem());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): itemParent
        flag 2 (0x4L): null
    flag mapping end*/
}
