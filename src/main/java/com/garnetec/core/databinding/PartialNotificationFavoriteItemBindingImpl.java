/*
 * Binds one notification row. A NotificationItem supplies the read-state background colour, the
 * profile icon, the date and the title. A NotificationsListActor supplies the accent colour of the
 * status image and handles taps on the inner layout. Setters and the actor's change notices set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the object lock and updates only the views whose inputs are flagged. The click listener reads
 * the current item and actor at tap time, so it is attached once and never rebuilt.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;
import com.garnetec.core.R;

public class PartialNotificationFavoriteItemBindingImpl extends PartialNotificationFavoriteItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no expression get a slot after the tagged ones. Slot 6 is
        // where the constructor reads relativeUserProfileIcon from.
        sViewsWithIds.put(R.id.relative_user_profile_icon, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback126;

    /**
     * mapBindings walks the inflated tree into an array of 7 slots: 0 to 5 hold views tagged for
     * binding and 6 holds the id-only view.
     */
    public PartialNotificationFavoriteItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PartialNotificationFavoriteItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields. The actor is watched as field 0, the index that
        // setItemParent and onFieldChange both use.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing each tag after the views are found removes the markers that mapBindings used to
        // locate them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.textDate.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback126 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass using the invalidate bit, which every block in
        // executeBindings checks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing is enough because 0x4 matches both masks in
                // executeBindings: 0x4 & 0x6 = 0x4 and 0x4 & 0x5 = 0x4, so every view and the
                // listener are rebound.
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
        // Registering the actor as field 0 means its later change notices arrive in onFieldChange
        // with localFieldId 0.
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
        // Only a notice covering all properties marks the actor dirty. A notice for a single
        // property id returns false and causes no rebind, even if the accent colour changed.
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
        // Flags are copied and zeroed in one locked step. A setter that runs during this pass then
        // sets fresh bits for a later pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnetec.core.dal.dto.NotificationItem item = mItem;
        boolean read = false;
        com.garnetec.core.mvna.navigationactors.NotificationsListActor itemParent = mItemParent;
        int accentColor = 0;
        java.lang.Boolean itemRead = null;
        int userNavigationBarBackgroundColorVar = 0;
        java.util.Date itemCreatedAtDate = null;
        java.lang.Integer itemUserProfileId = null;

        // 0x6 means the item changed or everything was invalidated. With only the actor changed
        // (0x1), 0x1 & 0x6 = 0, so this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.createdAtDate
                    itemCreatedAtDate = item.getCreatedAtDate();
                    // read item.read
                    itemRead = item.getRead();
                    // read item.userProfileId
                    itemUserProfileId = item.getUserProfileId();
                }
                // A null item, or an item whose read value is null, unboxes to false, so that row
                // gets the not-read colour.
                read = androidx.databinding.ViewDataBinding.safeUnbox(itemRead);
            if((dirtyFlags & 0x6L) != 0) {
                if(read) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // The colour resource is resolved through the root view.
            userNavigationBarBackgroundColorVar = getColorFromResource(mboundView0, read ? R.color.nla_item_read_color : R.color.nla_item_not_read_color);
        }
        if ((dirtyFlags & 0x5L) != 0) {



                // With no actor set, the accent colour stays 0.
                if (itemParent != null) {
                    // read itemParent.accentColor
                    accentColor = itemParent.getAccentColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(userNavigationBarBackgroundColorVar));
            // getDimension gives pixel sizes as floats. With a null item, the profile id, the date
            // and the item reach the adapters as null.
            com.garnetec.core.binding.BindingAdapters.setUserProfileIcon(this.mboundView2, itemUserProfileId, this.mboundView2.getResources().getDimension(R.dimen.nla_item_icon_size), this.mboundView2.getResources().getDimension(R.dimen.nla_user_profile_generated_icon_textSize));
            com.garnetec.core.binding.BindingAdapters.setPublishedDate(this.textDate, itemCreatedAtDate);
            com.garnetec.core.binding.BindingAdapters.bindGeneratedText(this.textTitle, item);
        }
        // The listener is set only on a full pass, at construction or after invalidateAll, because
        // it reads mItem and mItemParent when tapped rather than holding copies.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback126);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs for an actor change or a full pass, never for an item-only change, since 0x2 &
            // 0x5 = 0.
            com.garnetec.core.binding.BindingAdapters.setBackgroundAccentColor(this.mboundView3, accentColor, this.mboundView3.getResources().getDimension(R.dimen.item_10_user_status_icon_layout_circle_stroke_width));
        }
    }
    /**
     * sourceId is not checked because this row registers only listener 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables
        // itemParent
        com.garnetec.core.mvna.navigationactors.NotificationsListActor itemParent = mItemParent;
        // itemParent != null
        boolean itemParentJavaLangObjectNull = false;
        // item
        com.garnetec.core.dal.dto.NotificationItem item = mItem;



        // With no actor set, the tap does nothing. A null item is still passed to navigate.
        itemParentJavaLangObjectNull = (itemParent) != (null);
        if (itemParentJavaLangObjectNull) {



            itemParent.navigate(item);
        }
    }
    // dirty flag bits: 0x1 itemParent, 0x2 item, 0x4 invalidate all, 0x8 / 0x10 item read false / true
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
