/*
 * Fills a notification row from a NotificationItem and routes two taps to a
 * NotificationsListActor: the inner layout calls navigate and the profile image calls
 * navigateToUserProfile. Setters record what changed in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, then refreshes the background, icon,
 * date and title only when the item changed or all was invalidated. The actor feeds no view here,
 * so it matters only when a tap arrives.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;
import com.garnetec.core.R;

public class PartialNotificationGembaLikeItemBindingImpl extends PartialNotificationGembaLikeItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 5, after the five tagged views, holds the id-only relativeUserProfileIcon.
        sViewsWithIds.put(R.id.relative_user_profile_icon, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback70;

    /**
     * mapBindings fills 6 slots: 0 to 4 for tagged views and 5 for the id-only layout. In this row
     * textTitle sits in slot 3 and textDate in slot 4.
     */
    public PartialNotificationGembaLikeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PartialNotificationGembaLikeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the actor, watched as field 0.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.mboundView2.setTag(null);
        this.textDate.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        mCallback70 = new com.garnetec.core.generated.callback.OnClickListener(this, 2);
        // Requests the first full binding pass so the views and both listeners are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both checks in executeBindings (0x4 & 0x6 and 0x4 & 0x4 are
                // non-zero), so a full pass sets every view and both listeners.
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
            setItem((com.garnetec.core.dal.dto.NotificationItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.NotificationsListActor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garnetec.core.dal.dto.NotificationItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.NotificationsListActor ItemParent) {
        // Registers the actor as field 0 so its change notices reach onFieldChange.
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
                return onChangeItemParent((com.garnetec.core.mvna.navigationactors.NotificationsListActor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemParent(com.garnetec.core.mvna.navigationactors.NotificationsListActor ItemParent, int fieldId) {
        // Only a notice for all properties counts. The 0x1 bit it sets makes hasPendingBindings
        // true, yet no block in executeBindings tests 0x1, so no view changes.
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
        // Copying and zeroing the flags in one locked step lets a setter that runs during the pass
        // set new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnetec.core.dal.dto.NotificationItem item = mItem;
        boolean read = false;
        java.lang.Boolean itemRead = null;
        int userNavigationBarBackgroundColorVar = 0;
        java.util.Date itemCreatedAtDate = null;
        java.lang.Integer itemUserProfileId = null;

        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.createdAtDate
                    itemCreatedAtDate = item.getCreatedAtDate();
                    // read item.read
                    itemRead = item.getRead();
                    // read item.userProfileId
                    itemUserProfileId = item.getUserProfileId();
                }
                // A null item or a null read value gives false and the not-read colour. A read
                // value of true picks nla_item_read_color instead.
                read = androidx.databinding.ViewDataBinding.safeUnbox(itemRead);
            if((dirtyFlags & 0x6L) != 0) {
                if(read) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            userNavigationBarBackgroundColorVar = getColorFromResource(mboundView0, read ? R.color.nla_item_read_color : R.color.nla_item_not_read_color);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null item still reaches the adapters, passed as a null id, a null date and a null
            // item.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(userNavigationBarBackgroundColorVar));
            com.garnetec.core.binding.BindingAdapters.setUserProfileIcon(this.mboundView2, itemUserProfileId, this.mboundView2.getResources().getDimension(R.dimen.nla_item_icon_size), this.mboundView2.getResources().getDimension(R.dimen.nla_user_profile_generated_icon_textSize));
            com.garnetec.core.binding.BindingAdapters.setPublishedDate(this.textDate, itemCreatedAtDate);
            com.garnetec.core.binding.BindingAdapters.bindGeneratedText(this.textTitle, item);
        }
        // Both listeners are attached only on full passes, because they read mItem and mItemParent
        // at tap time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback69);
            this.mboundView2.setOnClickListener(mCallback70);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the fields at the moment of the tap. An unset actor makes the tap a
        // no-op, and a null item is passed on as is. Any other sourceId falls through with no
        // effect.
        switch(sourceId) {
            case 1: {
                // localize variables
                // itemParent
                com.garnetec.core.mvna.navigationactors.NotificationsListActor itemParent = mItemParent;
                // itemParent != null
                boolean itemParentJavaLangObjectNull = false;
                // item
                com.garnetec.core.dal.dto.NotificationItem item = mItem;



                itemParentJavaLangObjectNull = (itemParent) != (null);
                if (itemParentJavaLangObjectNull) {



                    itemParent.navigate(item);
                }
                break;
            }
            case 2: {
                // localize variables
                // itemParent != null
                boolean itemParentJavaLangObjectNull = false;
                // itemParent
                com.garnetec.core.mvna.navigationactors.NotificationsListActor itemParent = mItemParent;
                // item
                com.garnetec.core.dal.dto.NotificationItem item = mItem;



                itemParentJavaLangObjectNull = (itemParent) != (null);
                if (itemParentJavaLangObjectNull) {



                    // The profile image calls navigateToUserProfile with the same item the row
                    // shows.
                    itemParent.navigateToUserProfile(item);
                }
                break;
            }
        }
    }
    // dirty flag bits: 0x1 itemParent, 0x2 item, 0x4 invalidate all, 0x8 / 0x10 item read false / true
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
