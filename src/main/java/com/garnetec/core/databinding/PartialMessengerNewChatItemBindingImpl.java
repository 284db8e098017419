/*
 * Binds a row for one user profile. It shows the profile icon, name and work text, hides the work
 * line when that text is null or empty, and draws an activity indicator tinted with the parent
 * actor's accent color. A click asks the actor to create or open a room with that user. The actor
 * feeds dirty bit 0x1 and the item feeds 0x2. executeBindings takes the bits under the lock and
 * runs only the blocks whose masks overlap them. Bit 0x4, set by invalidateAll, forces every block
 * and is the only bit that attaches the click listener.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;
import com.garnetec.core.R;

public class PartialMessengerNewChatItemBindingImpl extends PartialMessengerNewChatItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views have ids but no bound values, so mapBindings finds them by id and places
        // them in slots 6 and 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relative_user_profile_icon, 6);
        sViewsWithIds.put(R.id.image_user_profile_status_icon, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.view.View.OnClickListener mCallback9;

    public PartialMessengerNewChatItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The eight slots are: 0 the root RelativeLayout, 1 the clickable LinearLayout, 2 to 5 the
        // icon, status layout and two texts, and 6 and 7 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PartialMessengerNewChatItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Only the views with bound values have their layout tags cleared; slots 6 and 7 were
        // found by id and are left alone.
        this.imageUserProfileIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.relativeUserProfileStatusIconLayout.setTag(null);
        this.userProfileNames.setTag(null);
        this.userProfileWorks.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // Starts from bit 0x4 alone, so the first pass binds the item, the actor and the listener
        // together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setItem((com.garnetec.core.dal.dto.UserProfileItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.messenger.MessengerNewChatActor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garnetec.core.dal.dto.UserProfileItem Item) {
        // Unlike the actor setter, this one registers no observer, so the item is re-read only
        // when setItem runs again or a full rebind happens.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.messenger.MessengerNewChatActor ItemParent) {
        // Points observation slot 0 at the new actor, so that its whole-object notices become bit
        // 0x1 through onChangeItemParent.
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
        // Notices about single properties are not tracked; only BR._all dirties the actor bit.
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
            // Copying and then zeroing the flags under the lock lets a setter that runs during
            // this pass queue another pass rather than be absorbed into this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnetec.core.dal.dto.UserProfileItem item = mItem;
        java.lang.String itemWorkText = null;
        com.garnetec.core.mvna.navigationactors.messenger.MessengerNewChatActor itemParent = mItemParent;
        java.lang.String itemNameText = null;
        boolean itemWorkTextIsEmptyItemWorkTextNull = false;
        int itemParentAccentColor = 0;
        boolean itemWorkTextIsEmpty = false;
        int RelativeLayoutVISIBLEUserProfileWorksGONE = 0;

        // Mask 0x7 covers the item, the actor or a full rebind. The nested 0x6 part reads the
        // item's texts only when the item or a full rebind is dirty.
        if ((dirtyFlags & 0x7L) != 0) {


                if ((dirtyFlags & 0x6L) != 0) {
                        // A null item leaves both texts null, which the code below treats as a
                        // missing work line.
                        if (item != null) {
                            // read item.workText
                            itemWorkText = item.getWorkText();
                            // read item.nameText
                            itemNameText = item.getNameText();
                        }


                        // read item.workText == null
                        itemWorkTextIsEmptyItemWorkTextNull = (itemWorkText) == (null);
                        // Bits 0x10 and 0x8 are set only on the local copy, to choose a branch in
                        // this pass: 0x10 marks a null work text, and 0x8 means isEmpty must still
                        // be asked.
                        if((dirtyFlags & 0x6L) != 0) {
                            if(itemWorkTextIsEmptyItemWorkTextNull) {
                                    dirtyFlags |= 0x10L;
                            }
                            else {
                                    dirtyFlags |= 0x8L;
                            }
                        }
                }
                if (itemParent != null) {
                    // read itemParent.getAccentColor()
                    itemParentAccentColor = itemParent.getAccentColor();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // isEmpty is called only after bit 0x8 has shown that the text is not null.
                if (itemWorkText != null) {
                    // read item.workText.isEmpty()
                    itemWorkTextIsEmpty = itemWorkText.isEmpty();
                }
        }
        // Worked cases: a null work text gives GONE; "" passes the null check but isEmpty is true,
        // so it also gives GONE; "Engineer" gives VISIBLE. The work line takes space only when it
        // has text.
        if ((dirtyFlags & 0x6L) != 0) {

                // read item.workText == null ? true : item.workText.isEmpty()

                        if(itemWorkTextIsEmptyItemWorkTextNull) {
                            // A null work text is treated as empty.
                            itemWorkTextIsEmpty = true;
                        }


            if((dirtyFlags & 0x6L) != 0) {
                if(itemWorkTextIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read item.workText == null ? true : item.workText.isEmpty() ? View.GONE : View.VISIBLE
                RelativeLayoutVISIBLEUserProfileWorksGONE = ((itemWorkTextIsEmptyItemWorkTextNull) ? (true) : (itemWorkTextIsEmpty)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The icon size and the generated-icon text size are read from dimension resources on
            // every item rebind, and the whole item is passed even when it is null.
            com.garnetec.core.binding.BindingAdapters.setUserProfileIcon(this.imageUserProfileIcon, item, this.imageUserProfileIcon.getResources().getDimension(R.dimen.cca_user_profile_icon_size), this.imageUserProfileIcon.getResources().getDimension(R.dimen.cca_user_profile_generated_icon_textSize));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfileNames, itemNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfileWorks, itemWorkText);
            this.userProfileWorks.setVisibility(RelativeLayoutVISIBLEUserProfileWorksGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener goes on the inner LinearLayout, not the root, and only on a full
            // rebind, because the listener object is fixed.
            this.mboundView1.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses mask 0x7 because the indicator depends on both the item and the color. When
            // only the actor changes, item still holds the current mItem, so the indicator
            // refreshes with the new color.
            com.garnetec.core.binding.BindingAdapters.setActivityIndicatorItem(this.relativeUserProfileStatusIconLayout, item, itemParentAccentColor, (java.lang.Float) null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemParent
        com.garnetec.core.mvna.navigationactors.messenger.MessengerNewChatActor itemParent = mItemParent;
        // item
        com.garnetec.core.dal.dto.UserProfileItem item = mItem;
        // itemParent != null
        boolean itemParentJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemParentJavaLangObjectNull = (itemParent) != (null);
        itemJavaLangObjectNull = (item) != (null);
        // Both the actor and the item must be present. The user id comes from the item held at
        // click time, not from the last bind.
        if ((itemParentJavaLangObjectNull) && (itemJavaLangObjectNull)) {



            itemParent.createOrOpenRoom(item.getUserId());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemParent
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): item.workText == null ? true : item.workText.isEmpty()
        flag 4 (0x10L): item.workText == null ? true : item.workText.isEmpty()
        flag 5 (0x20L): item.workText == null ? true : item.workText.isEmpty() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): item.workText == null ? true : item.workText.isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
