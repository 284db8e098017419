/*
 * Binds one notification row to a NotificationItem and a NotificationsListActor. Each setter
 * records what changed as a bit in mDirtyFlags and requests a rebind. executeBindings later copies
 * and clears those bits under the lock and pushes only the affected values into the views. The
 * item's read state picks the row background colour, its profile id and creation date fill the
 * icon and the date, and the whole item drives the title. Click listeners are attached only on a
 * full-invalidate pass and route through _internalCallbackOnClick to the parent actor, which gets
 * the item held at click time.
 */
package com.garnetec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.binding.BindingAdapters;
import com.garnetec.core.dal.dto.NotificationItem;
import com.garnetec.core.generated.callback.OnClickListener;
import com.garnetec.core.mvna.navigationactors.NotificationsListActor;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Date;

public class PartialNotificationPostLikeItemBindingImpl extends PartialNotificationPostLikeItemBinding implements OnClickListener.Listener {

    /**
     * No included layouts; sViewsWithIds lists the one view found by id alone rather than by
     * binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final SimpleDraweeView mboundView2;
    // listeners
    private final View.OnClickListener mCallback79;
    private final View.OnClickListener mCallback80;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // This view lands in slot 5 of the array that mapBindings fills, and the constructor hands
        // it to the base class as its RelativeLayout.
        sViewsWithIds.put(R.id.relative_user_profile_icon, 5);
    }

    public PartialNotificationPostLikeItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are requested because the private constructor reads indices 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PartialNotificationPostLikeItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is the one setItemParent registers
        // through updateRegistration(0, ...).
        super(bindingComponent, root, 1
              , (RelativeLayout) bindings[5]
              , (TextView) bindings[4]
              , (TextView) bindings[3]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (SimpleDraweeView) bindings[2];
        this.mboundView2.setTag(null);
        this.textDate.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new OnClickListener(this, 1);
        mCallback80 = new OnClickListener(this, 2);
        // Because invalidateAll overwrites the all-ones starting value with 0x4, the first
        // executeBindings binds the item views with a null item and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any pending bits, but 0x4 falls inside every mask
            // executeBindings tests, so nothing is skipped.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.item == variableId) {
            setItem((NotificationItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((NotificationsListActor) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable NotificationItem Item) {
        // The item is not registered for observation, so editing fields inside the same
        // NotificationItem does not refresh the row; only another setItem call sets 0x2.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setItemParent(@Nullable NotificationsListActor ItemParent) {
        // Slot 0 registration routes the actor's change notifications to onFieldChange with
        // localFieldId 0, replacing any earlier registration in that slot.
        updateRegistration(0, ItemParent);
        this.mItemParent = ItemParent;
        synchronized(this) {
            // No mask in executeBindings contains 0x1, so a new parent causes a rebind pass that
            // rewrites no view; the actor is only used when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemParent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemParent((NotificationsListActor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemParent(NotificationsListActor ItemParent, int fieldId) {
        // Only a whole-object notification marks the row dirty; a single-property change returns
        // false and is ignored.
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
        // Copying and clearing under the lock means a setter running during this pass sets bits
        // for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Date itemCreatedAtDate = null;
        boolean itemRead = false;
        int itemReadColor = 0;
        com.garnetec.core.dal.dto.NotificationItem Item = mItem;
        java.lang.Integer itemUserProfileId = null;
        com.garnetec.core.mvna.navigationactors.NotificationsListActor ItemParent = mItemParent;
        java.lang.Boolean itemRead1 = null;

        // 0x6 combines the item bit 0x2 and the full-pass bit 0x4. After setItem alone, dirty is
        // 0x2 and 0x2 & 0x6 = 0x2, so the values are recomputed; after setItemParent alone, 0x1 &
        // 0x6 = 0 and this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null item, date, profile id and read all stay null, and safeUnbox turns
                // the null read into false, so the row takes the not-read colour.
                if (Item != null) {
                    // read Item.createdAtDate
                    itemCreatedAtDate = Item.getCreatedAtDate();
                    // read Item.userProfileId
                    itemUserProfileId = Item.getUserProfileId();
                    // read Item.read
                    itemRead1 = Item.getRead();
                }


                // read safeUnbox(Item.read)
                itemRead = ViewDataBinding.safeUnbox(itemRead1);
            // Bits 0x10 and 0x8 record which colour branch was taken, but they go only into the
            // local copy and no later test reads them.
            if((dirtyFlags & 0x6L) != 0) {
                if(itemRead) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read color of safeUnbox(Item.read) ? @color/nla_item_read_color : @color/nla_item_not_read_color
                itemReadColor = getColorFromResource(this.mboundView0, ((itemRead) ? (R.color.nla_item_read_color) : (R.color.nla_item_not_read_color)));
        }
        // The same mask as the computation block, so the views always receive values computed in
        // this pass; null values from a null item are passed straight to the adapters.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(itemReadColor));
            // Both icon sizes are read from resources as floats on every pass.
            BindingAdapters.setUserProfileIcon(this.mboundView2, itemUserProfileId, this.mboundView2.getResources().getDimension(R.dimen.nla_item_icon_size), this.mboundView2.getResources().getDimension(R.dimen.nla_user_profile_generated_icon_textSize));
            BindingAdapters.setPublishedDate(this.textDate, itemCreatedAtDate);
            BindingAdapters.bindGeneratedText(this.textTitle, Item);
        }
        // Only invalidateAll sets 0x4, so listeners are attached at construction and on explicit
        // full invalidation, never on an ordinary item change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback79);
            this.mboundView2.setOnClickListener(mCallback80);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor; any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                com.garnetec.core.dal.dto.NotificationItem Item = mItem;
                // itemParent
                com.garnetec.core.mvna.navigationactors.NotificationsListActor ItemParent = mItemParent;
                // itemParent != null
                boolean itemParentJavaLangObjectNull = false;



                // With no parent actor, a click does nothing. The item is passed as it is, even
                // when null.
                itemParentJavaLangObjectNull = (ItemParent) != (null);
                if (itemParentJavaLangObjectNull) {



                    ItemParent.navigate(Item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item
                com.garnetec.core.dal.dto.NotificationItem Item = mItem;
                // itemParent
                com.garnetec.core.mvna.navigationactors.NotificationsListActor ItemParent = mItemParent;
                // itemParent != null
                boolean itemParentJavaLangObjectNull = false;



                itemParentJavaLangObjectNull = (ItemParent) != (null);
                if (itemParentJavaLangObjectNull) {



                    // The icon click opens the profile instead of the notification target, using
                    // the same item.
                    ItemParent.navigateToUserProfile(Item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemParent
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(itemRead) ? @color/nla_item_read_color : @color/nla_item_not_read_color (false)
        flag 4 (0x10L): safeUnbox(itemRead) ? @color/nla_item_read_color : @color/nla_item_not_read_color (true)
    flag mapping end*/
}
