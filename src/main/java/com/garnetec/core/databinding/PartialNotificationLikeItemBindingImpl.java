/*
 * Binds one like-notification row. A NotificationItem drives the row background colour, the
 * profile icon, the date and the title, and a NotificationsListActor receives clicks on the inner
 * LinearLayout. Each setter stores its variable, ORs a bit into mDirtyFlags under the object lock
 * and requests a rebind. executeBindings then takes and clears those bits and writes only the
 * views they cover: 0x1 is itemParent, 0x2 is item and 0x4 is a full rebind. itemParent is used
 * only by the click callback, not while views are bound.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;
import com.garnetec.core.R;

public class PartialNotificationLikeItemBindingImpl extends PartialNotificationLikeItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are passed to mapBindings for this row.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the profile-icon container at bindings[5], where the private constructor reads it;
        // mapBindings fills slots 0 to 4 with the other views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relative_user_profile_icon, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public PartialNotificationLikeItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array, covering the indices 0 to 5 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PartialNotificationLikeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observable slot, slot 0, which setItemParent uses for
        // itemParent.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been captured from the array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.mboundView2.setTag(null);
        this.textDate.setTag(null);
        this.textTitle.setTag(null);
        // Links the root view to this binding so a later lookup on that view finds it.
        setRootTag(root);
        // listeners
        mCallback3 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // Runs last so all view fields are assigned before the scheduled rebind reads them; it
        // also replaces the all-ones field initializer with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 is part of both masks tested in
                // executeBindings (0x6 and 0x4), so every view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a pending itemParent change (0x1) reports true even though no
            // view here reads it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id this layout does not declare stores nothing and returns false.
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
        // item is not registered for observation, so edits inside the same NotificationItem reach
        // the views only after another setItem or invalidateAll.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.NotificationsListActor ItemParent) {
        // Moves the slot 0 observer to the new actor before the field is replaced, so the actor's
        // change notifications arrive through onFieldChange.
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
        // Slot 0 is the only observed slot; any other id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeItemParent((com.garnetec.core.mvna.navigationactors.NotificationsListActor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemParent(com.garnetec.core.mvna.navigationactors.NotificationsListActor ItemParent, int fieldId) {
        // Only a whole-object notification marks itemParent dirty; a single-property notification
        // returns false.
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
        // Takes a snapshot and clears it under the lock, so a setter running during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnetec.core.dal.dto.NotificationItem item = mItem;
        com.garnetec.core.mvna.navigationactors.NotificationsListActor itemParent = mItemParent;
        java.util.Date publishedDate = null;
        java.lang.Boolean read = null;
        java.lang.Integer userProfileId = null;
        int colorItemReadSelectorNlaItemNotReadColorItemReadSelector = 0;
        android.graphics.drawable.Drawable mboundView0AndroidColorTransparentSelector = null;

        // 0x6 means item changed or a full rebind is due; only then are item-derived values
        // computed.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item, the date, read flag and profile id stay null.
                if (item != null) {
                    // read item.createdAtDate
                    publishedDate = item.getCreatedAtDate();
                    // read item.read
                    read = item.getRead();
                    // read item.userProfileId
                    userProfileId = item.getUserProfileId();
                }


                // read ViewDataBinding.safeUnbox(item.read)
                boolean itemReadBoolean = androidx.databinding.ViewDataBinding.safeUnbox(read);
            // safeUnbox turns a null read flag into false, so a null item or a missing flag takes
            // the 0x8 branch and gets the nla_item_not_read_color background. A flag of true takes
            // 0x10 and gets nla_item_read_color.
            if((dirtyFlags & 0x6L) != 0) {
                if(itemReadBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.read ? @color/nla_item_read_color : @color/nla_item_not_read_color
                colorItemReadSelectorNlaItemNotReadColorItemReadSelector = itemReadBoolean ? getColorFromResource(mboundView0, R.color.nla_item_read_color) : getColorFromResource(mboundView0, R.color.nla_item_not_read_color);


                // read Converters.convertColorToDrawable(item.read ? @color/nla_item_read_color : @color/nla_item_not_read_color)
                mboundView0AndroidColorTransparentSelector = androidx.databinding.adapters.Converters.convertColorToDrawable(colorItemReadSelectorNlaItemNotReadColorItemReadSelector);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // All four item views are written together. mboundView2 gets the profile id plus two
            // dimensions read from its own resources.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, mboundView0AndroidColorTransparentSelector);
            com.garnetec.core.binding.BindingAdapters.setUserProfileIcon(this.mboundView2, userProfileId, this.mboundView2.getResources().getDimension(R.dimen.nla_item_icon_size), this.mboundView2.getResources().getDimension(R.dimen.nla_user_profile_generated_icon_textSize));
            com.garnetec.core.binding.BindingAdapters.setPublishedDate(this.textDate, publishedDate);
            com.garnetec.core.binding.BindingAdapters.bindGeneratedText(this.textTitle, item);
        }
        // mCallback3 never changes, so it is attached only on a full rebind and not on each item
        // change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemParent != null
        boolean itemParentJavaLangObjectNull = false;
        // itemParent
        com.garnetec.core.mvna.navigationactors.NotificationsListActor itemParent = mItemParent;
        // item
        com.garnetec.core.dal.dto.NotificationItem item = mItem;



        // The fields are read at click time. Nothing happens while the actor is null, and a null
        // item is passed to navigate as is; sourceId is not checked because only callback id 1
        // exists.
        itemParentJavaLangObjectNull = (itemParent) != (null);
        if (itemParentJavaLangObjectNull) {

            itemParent.navigate(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemParent
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): ViewDataBinding.safeUnbox(item.read) ? @color/nla_item_read_color : @color/nla_item_not_read_color (false)
        flag 4 (0x10L): ViewDataBinding.safeUnbox(item.read) ? @color/nla_item_read_color : @color/nla_item_not_read_color (true)
    flag mapping end*/
}
