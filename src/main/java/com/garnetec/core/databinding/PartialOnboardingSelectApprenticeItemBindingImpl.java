/*
 * Binds one row of the apprentice-selection list to a UserProfileItem and an
 * OnboardingApprenticeSelectActor parent. As in the trainee row, the setters set bits in
 * mDirtyFlags and request a rebind, and executeBindings takes and clears the mask and recomputes
 * only what changed. Besides the icon, name and work text, the item's mentorIds decides whether
 * one image is shown and which color the name uses. A single click target sends the current item
 * to the parent's memberSelected.
 */
package com.garnetec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.generated.callback.OnClickListener;

public class PartialOnboardingSelectApprenticeItemBindingImpl extends PartialOnboardingSelectApprenticeItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The icon container and the status icon are found by view id and placed in slots 7 and 8.
        // The constructor reads them as bindings[7] and bindings[8].
        sViewsWithIds.put(R.id.relative_user_profile_icon, 7);
        sViewsWithIds.put(R.id.image_user_profile_status_icon, 8);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ImageView mboundView6;
    /**
     * Source id 1. It is attached to mboundView1 only during the initial binding.
     */
    @Nullable
    private final View.OnClickListener mCallback137;
    // 0x1L: itemParent, 0x2L: item, 0x4L: initial binding
    private long mDirtyFlags = -1L;

    public PartialOnboardingSelectApprenticeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PartialOnboardingSelectApprenticeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is kept for observing the parent.
        super(bindingComponent, root, 1
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        // Views found through tags have their tag cleared. The two views located by id in
        // sViewsWithIds are left as they are.
        this.imageUserProfileIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.relativeUserProfileStatusIconLayout.setTag(null);
        this.userProfileNames.setTag(null);
        this.userProfileWorks.setTag(null);
        setRootTag(root);
        // listeners
        mCallback137 = new OnClickListener(this, 1);
        // The first pass has only 0x4 set. That passes the 0x6 and 0x7 checks, so every view is
        // bound and the listener is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, since 0x4 is part of every mask that needs the item or
            // the parent.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false; a value of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.garnetec.core.dal.dto.UserProfileItem) variable);
        } else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.OnboardingApprenticeSelectActor) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garnetec.core.dal.dto.UserProfileItem Item) {
        // The item is not registered for observation, so edits inside the same item go unnoticed
        // until it is set again.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.OnboardingApprenticeSelectActor ItemParent) {
        // Moves the slot 0 observation to the new parent before storing it.
        updateRegistration(0, ItemParent);
        this.mItemParent = ItemParent;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemParent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemParent((com.garnetec.core.mvna.navigationactors.OnboardingApprenticeSelectActor) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemParent(com.garnetec.core.mvna.navigationactors.OnboardingApprenticeSelectActor ItemParent, int fieldId) {
        // Only a BR._all notification marks the parent dirty. A single-property change returns
        // false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is read and reset under the lock, so a setter running during this pass
            // leaves its bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemParentAccentColor = 0;
        com.garnetec.core.dal.dto.UserProfileItem item = mItem;
        java.lang.String itemMentorIds = null;
        java.lang.String itemWorkText = null;
        java.lang.String itemNameText = null;
        boolean itemWorkTextJavaLangObjectNull = false;
        boolean itemMentorIdsJavaLangObjectNull = false;
        boolean itemWorkTextIsEmpty = false;
        boolean itemWorkTextMissing = false;
        int itemMentorIdsViewGONEViewVISIBLE = 0;
        int itemWorkTextMissingViewGONEViewVISIBLE = 0;
        int userProfileNamesTextColor = 0;
        com.garnetec.core.mvna.navigationactors.OnboardingApprenticeSelectActor itemParent = mItemParent;

        if ((dirtyFlags & 0x7L) != 0) {


            // Item reads run for an item change or the initial binding, not for a parent-only
            // change.
            if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    // read item.workText
                    itemWorkText = item.getWorkText();
                    // read item.nameText
                    itemNameText = item.getNameText();
                    // read item.mentorIds
                    itemMentorIds = item.getMentorIds();
                }


                // read item.workText == null
                itemWorkTextJavaLangObjectNull = (itemWorkText) == (null);
                // read item.mentorIds == null
                itemMentorIdsJavaLangObjectNull = (itemMentorIds) == (null);
                if ((dirtyFlags & 0x6L) != 0) {
                    // Null work text sets local bit 0x10, otherwise 0x8, which gates the isEmpty
                    // call below.
                    if (itemWorkTextJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (itemMentorIdsJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }


                // read item.mentorIds == null ? View.GONE : View.VISIBLE
                itemMentorIdsViewGONEViewVISIBLE = ((itemMentorIdsJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // The name color follows the same null test and picks one of two color resources.
                if (itemMentorIdsJavaLangObjectNull) {
                    userProfileNamesTextColor = getColorFromResource(this.userProfileNames, R.color.oasa_user_name_without_menthor_color);
                } else {
                    userProfileNamesTextColor = getColorFromResource(this.userProfileNames, R.color.oasa_user_name_with_menthor_color);
                }
            }


            // With no parent the accent color stays 0.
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

        // Missing means null or empty: null and "" hide the work text view, while "Welder" shows
        // it.
        if ((dirtyFlags & 0x6L) != 0) {

            // read item.workText == null ? true : item.workText.isEmpty()
            itemWorkTextMissing = ((itemWorkTextJavaLangObjectNull) ? (true) : (itemWorkTextIsEmpty));
            if ((dirtyFlags & 0x6L) != 0) {
                if (itemWorkTextMissing) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            itemWorkTextMissingViewGONEViewVISIBLE = ((itemWorkTextMissing) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x6L) != 0) {

            com.garnetec.core.binding.BindingAdapters.setUserProfileIcon(this.imageUserProfileIcon, item, this.imageUserProfileIcon.getResources().getDimension(R.dimen.cca_user_profile_icon_size), this.imageUserProfileIcon.getResources().getDimension(R.dimen.cca_user_profile_generated_icon_textSize));
            // mboundView6 shows or hides according to mentorIds, as derived above.
            this.mboundView6.setVisibility(itemMentorIdsViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfileNames, itemNameText);
            this.userProfileNames.setTextColor(userProfileNamesTextColor);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfileWorks, itemWorkText);
            this.userProfileWorks.setVisibility(itemWorkTextMissingViewGONEViewVISIBLE);
        }
        // The listener is set only on the initial binding, because the callback reads the
        // variables at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback137);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on an item or a parent change, because the indicator uses both the item and the
            // accent color.
            com.garnetec.core.binding.BindingAdapters.setActivityIndicatorItem(this.relativeUserProfileStatusIconLayout, item, itemParentAccentColor, (java.lang.Float) null);
        }
    }

    /**
     * With a single callback the source id is never examined. The current parent and item are read
     * at click time; the click is dropped when no parent is set, while a null item is passed on.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemParent != null
        boolean itemParentJavaLangObjectNull = false;
        // itemParent
        com.garnetec.core.mvna.navigationactors.OnboardingApprenticeSelectActor itemParent = mItemParent;
        // item
        com.garnetec.core.dal.dto.UserProfileItem item = mItem;


        itemParentJavaLangObjectNull = (itemParent) != (null);
        if (itemParentJavaLangObjectNull) {


            itemParent.memberSelected(item);
        }
    }
}
