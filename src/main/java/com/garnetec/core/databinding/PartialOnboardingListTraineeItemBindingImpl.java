/*
 * Binds one trainee row to a UserProfileItem and an OnboardingApprenticesListActor parent. The
 * setters store a variable, set its bit in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears the mask and recomputes only the view values whose inputs changed: an item
 * change refreshes the icon, name and work text, and a parent change refreshes the accent color
 * given to the status indicator. Three clickable areas share OnClickListener callbacks that come
 * back into _internalCallbackOnClick, each with its own source id. The parent is observed as local
 * field 0.
 */
package com.garnetec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.generated.callback.OnClickListener;

public class PartialOnboardingListTraineeItemBindingImpl extends PartialOnboardingListTraineeItemBinding  implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the status icon's view id to slot 8 of the bindings array, which the constructor
        // passes to the superclass as bindings[8].
        sViewsWithIds.put(R.id.image_user_profile_status_icon, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final RelativeLayout mboundView7;
    @Nullable
    private final View.OnClickListener mCallback29;
    @Nullable
    private final View.OnClickListener mCallback30;
    @Nullable
    private final View.OnClickListener mCallback28;
    // 0x1L: itemParent, 0x2L: item, 0x4L: initial binding
    private long mDirtyFlags = -1L;

    public PartialOnboardingListTraineeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PartialOnboardingListTraineeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved; setItemParent uses it to observe the parent.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Each view found through the bindings array has its tag cleared once it has been
        // captured.
        this.imageUserProfileIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.relativeUserProfileIcon.setTag(null);
        this.relativeUserProfileStatusIconLayout.setTag(null);
        this.userProfileNames.setTag(null);
        this.userProfileWorks.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new OnClickListener(this, 2);
        mCallback30 = new OnClickListener(this, 3);
        mCallback28 = new OnClickListener(this, 1);
        // Schedules the first pass. With only 0x4 set it still passes the 0x6 and 0x7 checks, so
        // every view is bound and the listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, is enough because every check in executeBindings that
                // needs the item or the parent also tests 0x4.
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

    /**
     * Returns false for an id that is neither item nor itemParent. A value of the wrong type for a
     * known id fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.garnetec.core.dal.dto.UserProfileItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.OnboardingApprenticesListActor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garnetec.core.dal.dto.UserProfileItem Item) {
        // The item is stored without updateRegistration, so only replacing the item triggers a
        // rebind; changes inside the same object go unnoticed.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.OnboardingApprenticesListActor ItemParent) {
        // Moves the observation in local field slot 0 to the new parent, replacing the previous
        // registration, before the parent is stored.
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
                return onChangeItemParent((com.garnetec.core.mvna.navigationactors.OnboardingApprenticesListActor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemParent(com.garnetec.core.mvna.navigationactors.OnboardingApprenticesListActor ItemParent, int fieldId) {
        // Only a BR._all notification marks the parent dirty. A change to a single property,
        // accentColor alone for example, returns false here and triggers no rebind.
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
            // Reading and zeroing the mask under the lock means a setter that runs during this
            // pass sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemParentAccentColor = 0;
        com.garnetec.core.dal.dto.UserProfileItem item = mItem;
        java.lang.String itemWorkText = null;
        java.lang.String itemNameText = null;
        boolean itemWorkTextJavaLangObjectNull = false;
        boolean itemWorkTextIsEmpty = false;
        boolean itemWorkTextMissing = false;
        int itemWorkTextMissingViewGONEViewVISIBLE = 0;
        com.garnetec.core.mvna.navigationactors.OnboardingApprenticesListActor itemParent = mItemParent;

        if ((dirtyFlags & 0x7L) != 0) {


            // Mask 0x6 means an item change or the initial binding, so a parent-only change skips
            // all item reads.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (item != null) {
                        // read item.workText
                        itemWorkText = item.getWorkText();
                        // read item.nameText
                        itemNameText = item.getNameText();
                    }


                    // read item.workText == null
                    itemWorkTextJavaLangObjectNull = (itemWorkText) == (null);
                // Null work text sets local bit 0x10 and non-null text sets 0x8. Only 0x8 lets the
                // isEmpty check below run.
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemWorkTextJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            }


                // The accent color is read whenever anything changed; with no parent it stays 0.
                if (itemParent != null) {
                    // read itemParent.accentColor
                    itemParentAccentColor = itemParent.getAccentColor();
                }
        }
        // the emptiness check is only needed when the work text is not null
        if ((dirtyFlags & 0x8L) != 0) {

                if (itemWorkText != null) {
                    // read item.workText.isEmpty()
                    itemWorkTextIsEmpty = itemWorkText.isEmpty();
                }
        }

        // Work text counts as missing when it is null or empty. Null gives GONE, "" gives GONE,
        // and "Welder" gives VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

                // read item.workText == null ? true : item.workText.isEmpty()
                itemWorkTextMissing = ((itemWorkTextJavaLangObjectNull) ? (true) : (itemWorkTextIsEmpty));
            if((dirtyFlags & 0x6L) != 0) {
                if(itemWorkTextMissing) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                itemWorkTextMissingViewGONEViewVISIBLE = ((itemWorkTextMissing) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // The profile icon receives the whole item, plus its size and text size read from
            // dimension resources, on every item rebind.
            com.garnetec.core.binding.BindingAdapters.setUserProfileIcon(this.imageUserProfileIcon, item, this.imageUserProfileIcon.getResources().getDimension(R.dimen.cca_user_profile_icon_size), this.imageUserProfileIcon.getResources().getDimension(R.dimen.cca_user_profile_generated_icon_textSize));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfileNames, itemNameText);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfileWorks, itemWorkText);
            this.userProfileWorks.setVisibility(itemWorkTextMissingViewGONEViewVISIBLE);
        }
        // Listeners are attached only on the initial binding, because the callback objects never
        // change and read the variables at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView4.setOnClickListener(mCallback29);
            this.mboundView7.setOnClickListener(mCallback30);
            this.relativeUserProfileIcon.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The status indicator uses both the item and the parent's accent color, so it runs
            // when either changes. A null Float is passed as the last argument.
            com.garnetec.core.binding.BindingAdapters.setActivityIndicatorItem(this.relativeUserProfileStatusIconLayout, item, itemParentAccentColor, (java.lang.Float)null);
        }
    }
    /**
     * Dispatches by source id and reads mItemParent and mItem into locals at the moment of the
     * click. Each case does nothing when no parent is set, but a null item is passed on as it is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Source 2 is the area bound as mboundView4. It opens the contacts page for this item
            // through the parent's navigation controller.
            case 2: {
                // itemParent != null
                boolean itemParentJavaLangObjectNull = false;
                // itemParent
                com.garnetec.core.mvna.navigationactors.OnboardingApprenticesListActor itemParent = mItemParent;
                // item
                com.garnetec.core.dal.dto.UserProfileItem item = mItem;



                itemParentJavaLangObjectNull = (itemParent) != (null);
                if (itemParentJavaLangObjectNull) {




                    com.garnetec.core.mvna.navigationactors.ContactsPageActor.navigate(itemParent.getNavigationController(), item);
                }
                break;
            }
            // Source 3 is the area bound as mboundView7. It asks the parent to remove this item as
            // an apprentice.
            case 3: {
                // itemParent != null
                boolean itemParentJavaLangObjectNull = false;
                // itemParent
                com.garnetec.core.mvna.navigationactors.OnboardingApprenticesListActor itemParent = mItemParent;
                // item
                com.garnetec.core.dal.dto.UserProfileItem item = mItem;



                itemParentJavaLangObjectNull = (itemParent) != (null);
                if (itemParentJavaLangObjectNull) {


                    itemParent.removeApprentice(item);
                }
                break;
            }
            // Source 1 is the profile icon area and performs the same navigation as source 2.
            case 1: {
                // itemParent != null
                boolean itemParentJavaLangObjectNull = false;
                // itemParent
                com.garnetec.core.mvna.navigationactors.OnboardingApprenticesListActor itemParent = mItemParent;
                // item
                com.garnetec.core.dal.dto.UserProfileItem item = mItem;



                itemParentJavaLangObjectNull = (itemParent) != (null);
                if (itemParentJavaLangObjectNull) {




                    com.garnetec.core.mvna.navigationactors.ContactsPageActor.navigate(itemParent.getNavigationController(), item);
                }
                break;
            }
        }
    }
}
