/*
 * Fills the contact item's views from a UserProfileItem and its MessengerNewChannelActorView
 * parent, and forwards clicks on the root to that parent. setItem and setItemParent store the
 * value, set a bit in mDirtyFlags under the object lock and schedule a rebind. executeBindings
 * then takes and clears the flags and updates only the views whose inputs are among the bits
 * found. Bit 0x4 comes from invalidateAll, which the constructor calls; it makes every section
 * run, including the one that installs the click listener. The parent feeds the add-to-group
 * image, the activity indicator and click handling, while the item feeds the avatar, both texts
 * and the work text's visibility.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.generated.callback.OnClickListener;

/**
 * Acts as the Listener of its own OnClickListener, so clicks on the root arrive at
 * _internalCallbackOnClick.
 */
public class PartialNewChannelChatContactCatalogItemBindingImpl extends PartialNewChannelChatContactCatalogItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id alone go to slots 6 to 8, after the six indexed views in slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relative_user_profile_icon, 6);
        sViewsWithIds.put(R.id.image_user_profile_status_icon, 7);
        sViewsWithIds.put(R.id.layout_add_to_group, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback134;

    public PartialNewChannelChatContactCatalogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PartialNewChannelChatContactCatalogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 5 imageAddToGroup, 1 imageUserProfileIcon, 7 imageUserProfileStatusIcon, 8
        // layoutAddToGroup, 6 relativeUserProfileIcon, 2 relativeUserProfileStatusIconLayout, 3
        // userProfileNames, 4 userProfileWorks. The 0 means no observable local fields are
        // registered, which is why onFieldChange simply returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags of the views in slots 0 to 5 only; the id-only views keep theirs.
        this.imageAddToGroup.setTag(null);
        this.imageUserProfileIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relativeUserProfileStatusIconLayout.setTag(null);
        this.userProfileNames.setTag(null);
        this.userProfileWorks.setTag(null);
        setRootTag(root);
        // listeners
        mCallback134 = new OnClickListener(this, 1);
        // Sets bit 0x4 so that the first executeBindings fills every view and installs the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone is enough because each mask tested
                // against the stored flags (0x7, 0x5 and 0x4) contains it.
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
        // Returns false for an id this layout does not declare. A value of the wrong type makes
        // the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.garnetec.core.dal.dto.UserProfileItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.actorviews.messenger.MessengerNewChannelActorView) variable);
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
            // Bit 0x1 matches masks 0x7 and 0x5 but not 0x4. The next pass therefore refreshes
            // every item-based view without reinstalling the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setItemParent(@Nullable com.garnetec.core.mvna.actorviews.messenger.MessengerNewChannelActorView ItemParent) {
        this.mItemParent = ItemParent;
        synchronized(this) {
            // Bit 0x2 matches only mask 0x7. A new parent refreshes the add-to-group image and the
            // activity indicator, while the avatar and texts stay as they were.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemParent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // sets a fresh bit and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int workTextVisibility = 0;
        boolean groupMember = false;
        com.garnetec.core.dal.dto.UserProfileItem item = mItem;
        java.lang.String workText = null;
        boolean isWorkTextNull = false;
        boolean isWorkTextEmpty = false;
        boolean isWorkTextNullOrEmpty = false;
        int itemParentAccentColor = 0;
        java.lang.String nameText = null;
        com.garnetec.core.mvna.actorviews.messenger.MessengerNewChannelActorView itemParent = mItemParent;

        // Parent-derived values are needed alike for an item change, a parent change or a full
        // refresh.
        if ((dirtyFlags & 0x7L) != 0) {


            // Mask 0x5 covers an item change or a full refresh; a change to the parent alone skips
            // the item reads.
            if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.workText
                    workText = item.getWorkText();
                    // read item.nameText
                    nameText = item.getNameText();
                }


                // read item.workText == null
                isWorkTextNull = (workText) == (null);
            // Picks the next step in the local flags only: 0x8 when the text exists and still
            // needs an emptiness check, 0x10 when it is null.
            if((dirtyFlags & 0x5L) != 0) {
                if(isWorkTextNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            }


            // isGroupMember receives the current item even when only the parent changed, and it
            // may receive null.
            if (itemParent != null) {
                // read itemParent.isGroupMember(item)
                groupMember = itemParent.isGroupMember(item);
                // read itemParent.accentColor
                itemParentAccentColor = itemParent.getAccentColor();
            }
        }
        // item.workText is only checked for emptiness when it is not null
        if ((dirtyFlags & 0x8L) != 0) {

                // Example: an empty work text gives true here and so GONE below, while any other
                // string leaves false and VISIBLE.
                if (workText != null) {
                    // read item.workText.isEmpty()
                    isWorkTextEmpty = workText.isEmpty();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // read item.workText == null ? true : item.workText.isEmpty()
                isWorkTextNullOrEmpty = ((isWorkTextNull) ? (true) : (isWorkTextEmpty));
            if((dirtyFlags & 0x5L) != 0) {
                if(isWorkTextNullOrEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // hide the work line when there is no work text
                workTextVisibility = ((isWorkTextNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Both adapters take the item and the accent colour, so either setter or a full refresh
        // reruns them.
        if ((dirtyFlags & 0x7L) != 0) {

            com.garnetec.core.binding.BindingAdapters.imageAddToMessengerGroup(this.imageAddToGroup, groupMember, itemParentAccentColor);
            com.garnetec.core.binding.BindingAdapters.setActivityIndicatorItem(this.relativeUserProfileStatusIconLayout, item, itemParentAccentColor, null);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // getDimension returns each dimension resource as a float in pixels, and it is read
            // again on every pass.
            com.garnetec.core.binding.BindingAdapters.setUserProfileIcon(this.imageUserProfileIcon, item, this.imageUserProfileIcon.getResources().getDimension(R.dimen.cca_user_profile_icon_size), this.imageUserProfileIcon.getResources().getDimension(R.dimen.cca_user_profile_generated_icon_textSize));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfileNames, nameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfileWorks, workText);
            // Uses GONE rather than INVISIBLE, so a missing work line takes no space.
            this.userProfileWorks.setVisibility(workTextVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is installed only on a full refresh. The callback reads item and parent
            // at click time, so the setters need not reinstall it.
            this.mboundView0.setOnClickListener(mCallback134);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.garnetec.core.dal.dto.UserProfileItem ItemPartialNewChannelChatContactCatalogItem = mItem;
        // itemParent
        com.garnetec.core.mvna.actorviews.messenger.MessengerNewChannelActorView ItemParentPartialNewChannelChatContactCatalogItem = mItemParent;
        // itemParent != null
        boolean ItemParentPartialNewChannelChatContactCatalogItemJavaLangObjectNull = false;



        // Both fields were copied into locals first, so the null check and the call use the same
        // parent even if a setter runs in between.
        ItemParentPartialNewChannelChatContactCatalogItemJavaLangObjectNull = (ItemParentPartialNewChannelChatContactCatalogItem) != (null);
        if (ItemParentPartialNewChannelChatContactCatalogItemJavaLangObjectNull) {




            // The item may be null here; onMemberClick gets the clicked view and whatever item is
            // currently bound.
            ItemParentPartialNewChannelChatContactCatalogItem.onMemberClick(callbackArg_0, ItemPartialNewChannelChatContactCatalogItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): itemParent
        flag 2 (0x4L): null
        flag 3 (0x8L): item.workText == null ? true : item.workText.isEmpty()
        flag 4 (0x10L): item.workText == null ? true : item.workText.isEmpty()
        flag 5 (0x20L): workText null or empty ? View.GONE : View.VISIBLE
        flag 6 (0x40L): workText null or empty ? View.GONE : View.VISIBLE
    flag mapping end*/
}
