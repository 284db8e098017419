/*
 * Binds one menu row. menuItem supplies the title, icon URL, badge text and badge visibility,
 * while menuListActor supplies the badge color and receives clicks on the row. Bits in mDirtyFlags
 * mark what changed: 0x1 is the actor, 0x2 the whole item, 0x4 the item's badge text, 0x8 its
 * showBadge flag, and 0x10 the initial pass. Setters register both objects for observation, and
 * onFieldChange turns item property notifications into the finer bits. executeBindings then
 * updates only the views whose masks match.
 */
package com.garnetec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.BR;
import com.garnetec.core.generated.callback.OnClickListener;

public class PartialMenuListItemBindingImpl extends PartialMenuListItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id table, because all four views are reached through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final View.OnClickListener mCallback57;

    public PartialMenuListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A four-slot array: 0 is the root, 1 the icon, 2 the title text, and 3 the badge text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PartialMenuListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: 0 for menuListActor and 1 for menuItem.
        super(bindingComponent, root, 2
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.simpledraweeMenuItemIcon.setTag(null);
        this.textMenuItemBadgeValue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback57 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in every mask in executeBindings (0x10, 0x11, 0x12, 0x16,
                // 0x1a, 0x1e), so the first pass binds everything.
                mDirtyFlags = 0x10L;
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
        if (com.garnetec.core.BR.menuListActor == variableId) {
            setMenuListActor((com.garnetec.core.mvna.navigationactors.MenuListActor) variable);
        }
        else if (com.garnetec.core.BR.menuItem == variableId) {
            setMenuItem((com.garnetec.core.mvna.navigationactors.dto.MenuListActorObjects.MenuListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuListActor(@Nullable com.garnetec.core.mvna.navigationactors.MenuListActor MenuListActor) {
        // Moves observation in slot 0 to the new actor, so its whole-object changes reach
        // onChangeMenuListActor.
        updateRegistration(0, MenuListActor);
        this.mMenuListActor = MenuListActor;
        synchronized(this) {
            // Bit 0x1 matches only masks 0x11 and 0x1e's absent bit, so just the badge color is
            // recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.garnetec.core.BR.menuListActor);
        super.requestRebind();
    }
    @Override
    public void setMenuItem(@Nullable com.garnetec.core.mvna.navigationactors.dto.MenuListActorObjects.MenuListItem MenuItem) {
        // Moves observation in slot 1 to the new item, so its property notifications reach
        // onChangeMenuItem.
        updateRegistration(1, MenuItem);
        this.mMenuItem = MenuItem;
        synchronized(this) {
            // Bit 0x2 is inside masks 0x12, 0x16 and 0x1a, so the title, icon, badge text and
            // badge visibility are all rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.garnetec.core.BR.menuItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuListActor((com.garnetec.core.mvna.navigationactors.MenuListActor) object, fieldId);
            case 1 :
                return onChangeMenuItem((com.garnetec.core.mvna.navigationactors.dto.MenuListActorObjects.MenuListItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuListActor(com.garnetec.core.mvna.navigationactors.MenuListActor MenuListActor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuItem(com.garnetec.core.mvna.navigationactors.dto.MenuListActorObjects.MenuListItem MenuItem, int fieldId) {
        // Each property id sets its own bit to narrow the rebind. BR._all gives 0x2 and rebinds
        // everything from the item; other ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.itemBadgeText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.showBadge) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives mid-pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int menuListActorAccentColor = 0;
        java.lang.String menuItemTitle = null;
        java.lang.String menuItemItemBadgeText = null;
        java.lang.String menuItemPlatformIcon = null;
        com.garnetec.core.mvna.navigationactors.MenuListActor menuListActor = mMenuListActor;
        com.garnetec.core.mvna.navigationactors.dto.MenuListActorObjects.MenuListItem menuItem = mMenuItem;
        int menuItemShowBadgeViewVISIBLEViewGONE = 0;
        boolean menuItemShowBadge = false;

        // The accent color is read when the actor changed or on the initial pass; a null actor
        // leaves it at 0.
        if ((dirtyFlags & 0x11L) != 0) {



                if (menuListActor != null) {
                    // read menuListActor.accentColor
                    menuListActorAccentColor = menuListActor.getAccentColor();
                }
        }
        // 0x1e is the union of the three item bits and the initial bit.
        if ((dirtyFlags & 0x1eL) != 0) {


                // The title and icon are re-read only for a whole-item change. For example, a
                // showBadge notification gives 0x8 & 0x12 = 0, so they are skipped.
                if ((dirtyFlags & 0x12L) != 0) {

                        if (menuItem != null) {
                            // read menuItem.title
                            menuItemTitle = menuItem.getTitle();
                            // read menuItem.platformIcon
                            menuItemPlatformIcon = menuItem.getPlatformIcon();
                        }
                }
                // If menuItem is null, menuItemShowBadge stays false and the badge becomes GONE.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (menuItem != null) {
                            // read menuItem.showBadge
                            menuItemShowBadge = menuItem.getShowBadge();
                        }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(menuItemShowBadge) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read menuItem.showBadge ? View.VISIBLE : View.GONE
                        menuItemShowBadgeViewVISIBLEViewGONE = ((menuItemShowBadge) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The badge text is re-read for a whole-item change or a badge-text notification;
                // a null item yields null text.
                if ((dirtyFlags & 0x16L) != 0) {

                        if (menuItem != null) {
                            // read menuItem.itemBadgeText
                            menuItemItemBadgeText = menuItem.getItemBadgeText();
                        }
                }
        }
        // Only the initial pass carries 0x10 alone, so the click listener is attached once.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback57);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, menuItemTitle);
            // A null item passes a null URL to setImageUrl.
            com.garnetec.core.binding.BindingAdapters.setImageUrl(this.simpledraweeMenuItemIcon, menuItemPlatformIcon);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMenuItemBadgeValue, menuItemItemBadgeText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.textMenuItemBadgeValue.setVisibility(menuItemShowBadgeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Applies the actor's accent color to the badge; the second argument is null.
            com.garnetec.core.binding.BindingAdapters.setBadgeColor(this.textMenuItemBadgeValue, menuListActorAccentColor, (java.lang.Integer) null);
        }
    }
    /**
     * Navigation happens only when menuListActor is set; menuItem is passed as is, even when null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // menuItem
        com.garnetec.core.mvna.navigationactors.dto.MenuListActorObjects.MenuListItem menuItem = mMenuItem;
        // menuListActor
        com.garnetec.core.mvna.navigationactors.MenuListActor menuListActor = mMenuListActor;
        // menuListActor != null
        boolean menuListActorJavaLangObjectNull = false;



        menuListActorJavaLangObjectNull = (menuListActor) != (null);
        if (menuListActorJavaLangObjectNull) {
            menuListActor.navigateTo(menuItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuListActor
        flag 1 (0x2L): menuItem
        flag 2 (0x4L): itemBadgeText
        flag 3 (0x8L): showBadge
        flag 4 (0x10L): null
    flag mapping end*/
}
