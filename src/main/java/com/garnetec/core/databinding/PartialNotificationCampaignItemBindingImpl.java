/*
 * Fills one campaign notification row from a NotificationItem and a NotificationsListActor. The
 * item supplies the title, body, creation date and read state, the actor supplies an accent color
 * for an ImageView, and row clicks are passed on to the actor. The setters store a variable, set a
 * bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * updates only the views they cover: bit 0x1 is the parent, 0x2 the item and 0x4 a full refresh.
 * Only a full refresh attaches the click listener.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;
import com.garnetec.core.R;

public class PartialNotificationCampaignItemBindingImpl extends PartialNotificationCampaignItemBinding implements          com.garnetec.core.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: there are no included layouts and no views looked up by id, so mapBindings
     * finds every bound view by its index.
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
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback53;

    /**
     * mapBindings fills six slots. Indices 0 to 2 hold the root, the clickable LinearLayout and
     * the accent ImageView; 3 to 5 hold the title, subtitle and date TextViews handed to the
     * superclass.
     */
    public PartialNotificationCampaignItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PartialNotificationCampaignItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0, the parent actor, is
        // registered, in setItemParent.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.textDate.setTag(null);
        this.textSubtitle.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback53 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // Starting with a full refresh makes the first executeBindings fill every view and attach
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 alone passes both the 0x6 item mask
                // and the 0x5 parent mask, so every view is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Picks the setter by variable id. An unknown id returns false, and a value of the wrong
        // type fails in the cast with ClassCastException.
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
        // The item is not registered for observation, so changes inside the same NotificationItem
        // instance show only after another setItem or invalidateAll.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.NotificationsListActor ItemParent) {
        // Registers the actor under local field 0 before storing it, so its change notifications
        // arrive in onFieldChange with localFieldId 0.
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
        // Only a notification with the _all id marks the parent dirty and returns true; any other
        // field id leaves the flags unchanged.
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
        // Takes and clears the flags under the lock, so a setter running while views are updated
        // sets fresh bits for a later pass instead of having them wiped here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean ItemRead = null;
        com.garnetec.core.dal.dto.NotificationItem Item = mItem;
        com.garnetec.core.mvna.navigationactors.NotificationsListActor ItemParent = mItemParent;
        java.util.Date ItemCreatedAtDate = null;
        java.lang.String ItemTitle = null;
        int ItemParentAccentColor = 0;
        boolean ItemTitleNotNull = false;
        boolean ItemBodyNotNull = false;
        java.lang.String ItemBody = null;
        boolean ItemTitleIsEmpty = false;
        int ItemReadNlaItemReadColorNlaItemNotReadColor = 0;
        int ItemBodyView8 = 0;
        boolean ItemBodyIsEmpty = false;
        int ItemTitleView8 = 0;

        if ((dirtyFlags & 0x6L) != 0) {


            // With a null item every read stays null: both texts are cleared, both TextViews end
            // GONE and the unread color is used.
            if (Item != null) {
                // read Item.body
                ItemBody = Item.getBody();
                // read Item.createdAtDate
                ItemCreatedAtDate = Item.getCreatedAtDate();
                // read Item.read
                ItemRead = Item.getRead();
                // read Item.title
                ItemTitle = Item.getTitle();
            }


            // read Item.body != null
            ItemBodyNotNull = (ItemBody) != (null);
            // read safeUnbox(Item.read)
            boolean ItemReadUnboxed_ = androidx.databinding.ViewDataBinding.safeUnbox(ItemRead);
            // read Item.title != null
            ItemTitleNotNull = (ItemTitle) != (null);
            // Bit 0x40 marks a non-null body and 0x10 below marks a non-null title; only these two
            // bits decide whether isEmpty is called further down.
            if ((dirtyFlags & 0x6L) != 0) {
                if(ItemBodyNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(ItemReadUnboxed_) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(ItemTitleNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(Item.read) ? @color/nla_item_read_color : @color/nla_item_not_read_color
                ItemReadNlaItemReadColorNlaItemNotReadColor = getColorFromResource(mboundView0, ItemReadUnboxed_ ? R.color.nla_item_read_color : R.color.nla_item_not_read_color);
        }
        // Runs for a parent change or a full refresh; a null parent leaves the accent color at 0,
        // and that 0 is still passed to setAccentColor.
        if ((dirtyFlags & 0x5L) != 0) {

                if (ItemParent != null) {
                    // read ItemParent.accentColor
                    ItemParentAccentColor = ItemParent.getAccentColor();
                }
        }

        // Runs only for a non-null title. After the negation, ItemTitleIsEmpty is true when the
        // title has at least one character.
        if ((dirtyFlags & 0x10L) != 0) {

                if (ItemTitle != null) {
                    // read Item.title.empty
                    ItemTitleIsEmpty = ItemTitle.isEmpty();
                }

                // read !Item.title.empty
                ItemTitleIsEmpty = !ItemTitleIsEmpty;
        }
        if ((dirtyFlags & 0x40L) != 0) {

                if (ItemBody != null) {
                    // read Item.body.empty
                    ItemBodyIsEmpty = ItemBody.isEmpty();
                }

                // read !Item.body.empty
                ItemBodyIsEmpty = !ItemBodyIsEmpty;
        }
        // Example: a null title gives false and GONE. A title of "" passes the 0x10 block, where
        // isEmpty is true and negates to false, so it is GONE. A title "Sale" ends true and
        // VISIBLE. The body follows the same steps with bit 0x40.
        if ((dirtyFlags & 0x6L) != 0) {

                // read Item.title != null ? !Item.title.empty : false
                ItemTitleIsEmpty = ItemTitleNotNull ? ItemTitleIsEmpty : false;
                // read Item.body != null ? !Item.body.empty : false
                ItemBodyIsEmpty = ItemBodyNotNull ? ItemBodyIsEmpty : false;
                if ((dirtyFlags & 0x6L) != 0) {
                    if(ItemTitleIsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(ItemBodyIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read Item.title != null ? !Item.title.empty : false ? View.VISIBLE : View.GONE
                ItemTitleView8 = ItemTitleIsEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
                // read Item.body != null ? !Item.body.empty : false ? View.VISIBLE : View.GONE
                ItemBodyView8 = ItemBodyIsEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
        }


        // A parent-only change skips this block, so the texts, date and background are written
        // only when the item changes or on a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {

            // safeUnbox turns a null read flag into false, so only a true flag gives
            // nla_item_read_color and every other case gives nla_item_not_read_color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(ItemReadNlaItemReadColorNlaItemNotReadColor));
            com.garnetec.core.binding.BindingAdapters.setPublishedDate(this.textDate, ItemCreatedAtDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubtitle, ItemBody);
            this.textSubtitle.setVisibility(ItemBodyView8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, ItemTitle);
            this.textTitle.setVisibility(ItemTitleView8);
        }
        // The listener is set only on a full refresh; setItem and setItemParent do not reattach
        // it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback53);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.garnetec.core.binding.BindingAdapters.setAccentColor(this.mboundView2, ItemParentAccentColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Item
        com.garnetec.core.dal.dto.NotificationItem Item = mItem;
        // ItemParent
        com.garnetec.core.mvna.navigationactors.NotificationsListActor ItemParent = mItemParent;
        // ItemParent != null
        boolean ItemParentNotNull = false;



        // Fields are read at click time, so the latest item and parent are used. sourceId is not
        // checked because 1 is the only source. With no parent the click does nothing, while a
        // null item is still passed to navigate.
        ItemParentNotNull = (ItemParent) != (null);
        if (ItemParentNotNull) {


            ItemParent.navigate(Item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
