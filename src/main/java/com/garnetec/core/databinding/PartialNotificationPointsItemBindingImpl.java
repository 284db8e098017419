/*
 * Binds one points-notification row. A NotificationItem supplies the background colour, the icon
 * image, the date, the title and a subtitle that is shown only for a non-empty title. A
 * NotificationsListActor supplies an accent colour for mboundView2 and handles clicks on the inner
 * LinearLayout. Setters OR a bit into mDirtyFlags (0x1 itemParent, 0x2 item, 0x4 full rebind) and
 * request a rebind. executeBindings takes and clears the bits, then applies each mask: 0x6 for
 * item-driven views, 0x5 for the accent colour and 0x4 for the click listener.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;
import com.garnetec.core.R;

public class PartialNotificationPointsItemBindingImpl extends PartialNotificationPointsItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the profile-icon container at bindings[7], the last of 8 slots; slots 0 to 6 hold
        // the other views that the constructor casts.
        sViewsWithIds.put(R.id.relative_user_profile_icon, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback116;

    public PartialNotificationPointsItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array; the private constructor reads indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PartialNotificationPointsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 means only itemParent, in slot 0, is observed.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.textDate.setTag(null);
        this.textSubtitle.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback116 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // Runs last so every view field is assigned before the scheduled rebind reads them; it
        // also replaces the all-ones initializer with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because every mask tested in executeBindings (0x6, 0x5,
                // 0x4) includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including a pending itemParent-only change.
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
            // An unknown variable id stores nothing and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garnetec.core.dal.dto.NotificationItem Item) {
        // item is not observed, so edits inside the same NotificationItem show only after another
        // setItem or invalidateAll.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.NotificationsListActor ItemParent) {
        // The slot 0 observer follows the new actor before the field changes, so the actor's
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
        // Only slot 0 exists; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemParent((com.garnetec.core.mvna.navigationactors.NotificationsListActor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemParent(com.garnetec.core.mvna.navigationactors.NotificationsListActor ItemParent, int fieldId) {
        // Only BR._all marks itemParent dirty. A notification for one property returns false, so
        // the accent colour is not re-read from it.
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
        // Snapshot and clear under the lock, so a setter called during this pass sets new bits for
        // another pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnetec.core.dal.dto.NotificationItem item = mItem;
        java.lang.String itemTitle = null;
        int imageResource = 0;
        com.garnetec.core.mvna.navigationactors.NotificationsListActor itemParent = mItemParent;
        java.util.Date publishedDate = null;
        java.lang.Boolean read = null;
        int itemReadColor = 0;
        android.graphics.drawable.Drawable mboundView0AndroidColorTransparentColor = null;
        boolean itemTitleJavaLangObjectNull = false;
        boolean itemTitleNotEmpty = false;
        int textSubtitleVisibility = 0;
        int itemParentAccentColor = 0;

        // Item-derived values are computed only when item changed or a full rebind is due.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves the title, date and read flag null and imageResource at 0.
                if (item != null) {
                    // read item.createdAtDate
                    publishedDate = item.getCreatedAtDate();
                    // read item.read
                    read = item.getRead();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.imageResource
                    imageResource = item.getImageResource();
                }


                // read ViewDataBinding.safeUnbox(item.read)
                boolean itemReadBoolean = androidx.databinding.ViewDataBinding.safeUnbox(read);
                // read item.title != null
                itemTitleJavaLangObjectNull = (itemTitle) != (null);
            // safeUnbox maps a null read flag to false, giving bit 0x80 and the not-read colour;
            // true gives 0x100 and the read colour.
            if((dirtyFlags & 0x6L) != 0) {
                if(itemReadBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Bit 0x10 means the title is non-null and is what allows isEmpty to be called below;
            // 0x8 covers a null title.
            if((dirtyFlags & 0x6L) != 0) {
                if(itemTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.read ? @color/nla_item_read_color : @color/nla_item_not_read_color
                itemReadColor = itemReadBoolean ? getColorFromResource(mboundView0, R.color.nla_item_read_color) : getColorFromResource(mboundView0, R.color.nla_item_not_read_color);


                // read Converters.convertColorToDrawable(item.read ? @color/nla_item_read_color : @color/nla_item_not_read_color)
                mboundView0AndroidColorTransparentColor = androidx.databinding.adapters.Converters.convertColorToDrawable(itemReadColor);
        }
        // 0x5 means itemParent changed or a full rebind is due. A null actor leaves the colour at
        // 0, and 0 is still passed to setAccentColor.
        if ((dirtyFlags & 0x5L) != 0) {

            // read itemParent.accentColor
            if (itemParent != null) {
                itemParentAccentColor = itemParent.getAccentColor();
            }
        }
        // batch variables dirty flags
        if ((dirtyFlags & 0x10L) != 0) {

                // read !item.title.isEmpty()
                itemTitleNotEmpty = !(itemTitle != null ? itemTitle.isEmpty() : false);
        }

        // Worked cases: the title "Bonus" is non-null and not empty, so the subtitle is VISIBLE.
        // An empty title sets 0x10 but isEmpty is true, so it is GONE. A null title takes 0x8,
        // itemTitleNotEmpty stays false, and it is GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                // read item.title != null ? !item.title.isEmpty() : false
                boolean itemTitleNotEmptyBoolean = itemTitleJavaLangObjectNull ? itemTitleNotEmpty : false;
            if((dirtyFlags & 0x6L) != 0) {
                if(itemTitleNotEmptyBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read item.title != null && !item.title.isEmpty() ? View.VISIBLE : View.GONE
                textSubtitleVisibility = itemTitleNotEmptyBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // All item views are written together. textSubtitle receives the title even when it is
            // then hidden, and mboundView3 gets an imageResource of 0 for a null item.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, mboundView0AndroidColorTransparentColor);
            com.garnetec.core.binding.BindingAdapters.setImageResource(this.mboundView3, imageResource);
            com.garnetec.core.binding.BindingAdapters.setPublishedDate(this.textDate, publishedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubtitle, itemTitle);
            this.textSubtitle.setVisibility(textSubtitleVisibility);
            com.garnetec.core.binding.BindingAdapters.bindGeneratedText(this.textTitle, item);
        }
        // mCallback116 never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback116);
        }
        // The accent colour is rewritten on itemParent changes and full rebinds, whether or not
        // item changed.
        if ((dirtyFlags & 0x5L) != 0) {

            com.garnetec.core.binding.BindingAdapters.setAccentColor(this.mboundView2, itemParentAccentColor);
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



        // The fields are read at click time, so the current actor and item are used. Nothing
        // happens while the actor is null, and a null item is passed to navigate unchanged.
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
        flag 3 (0x8L): item.title != null ? !item.title.isEmpty() : false (false)
        flag 4 (0x10L): item.title != null ? !item.title.isEmpty() : false (true)
        flag 5 (0x20L): textSubtitle visibility GONE
        flag 6 (0x40L): textSubtitle visibility VISIBLE
        flag 7 (0x80L): ViewDataBinding.safeUnbox(item.read) ? @color/nla_item_read_color : @color/nla_item_not_read_color (false)
        flag 8 (0x100L): ViewDataBinding.safeUnbox(item.read) ? @color/nla_item_read_color : @color/nla_item_not_read_color (true)
    flag mapping end*/
}
