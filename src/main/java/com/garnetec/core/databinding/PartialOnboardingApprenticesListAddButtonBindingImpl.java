/*
 * Implements the apprentices-list add button: the item supplies the button text, the parent actor
 * supplies the text colour, and clicks on the root layout call the parent's addApprentice(). Bits
 * 0x1 (parent), 0x2 (item) and 0x4 (full pass) in mDirtyFlags decide which of those three updates
 * executeBindings performs after copying and clearing the flags under the lock. The parent is
 * observed in slot 0, so a whole-object change notification from it re-reads the accent colour.
 */
package com.garnetec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.generated.callback.OnClickListener;
import com.garnetec.core.mvna.actorviews.OnboardingApprenticesListActorView;
import com.garnetec.core.mvna.navigationactors.OnboardingApprenticesListActor;

public class PartialOnboardingApprenticesListAddButtonBindingImpl extends PartialOnboardingApprenticesListAddButtonBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback115;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image has only an id and goes to the base class from slot 2; slot 1 is the text
        // view.
        sViewsWithIds.put(R.id.image_add_trainee, 2);
    }

    public PartialOnboardingApprenticesListAddButtonBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, matching the indices 0 to 2 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PartialOnboardingApprenticesListAddButtonBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1
              , (ImageView) bindings[2]
              , (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textAddTrainee.setTag(null);
        setRootTag(root);
        // listeners
        mCallback115 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the all-ones starting value; 0x4 lies in both the 0x6 and 0x5 masks, so
            // the first pass sets the text, the colour and the listener.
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
        if (BR.item == variableId) {
            setItem((OnboardingApprenticesListActorView.AddApprenticeButton) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((OnboardingApprenticesListActor) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable OnboardingApprenticesListActorView.AddApprenticeButton Item) {
        // The item is not observed, so only a new setItem call refreshes the text.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setItemParent(@Nullable OnboardingApprenticesListActor ItemParent) {
        // Slot 0 registration is what lets the parent's notifications reach onChangeItemParent.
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
                return onChangeItemParent((OnboardingApprenticesListActor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemParent(OnboardingApprenticesListActor ItemParent, int fieldId) {
        // Only a whole-object notification marks the colour dirty; single-property changes return
        // false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemButtonText = null;
        com.garnetec.core.mvna.navigationactors.OnboardingApprenticesListActor ItemParent = mItemParent;
        int itemParentAccentColor = 0;
        com.garnetec.core.mvna.actorviews.OnboardingApprenticesListActorView.AddApprenticeButton Item = mItem;

        // 0x6 is the item bit 0x2 plus the full-pass bit. After setItem alone, dirty is 0x2, so
        // the text is recomputed while the 0x5 colour block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {


                // read Item.buttonText
                itemButtonText = ((Item != null) ? Item.getButtonText() : null);
        }
        // 0x5 is the parent bit 0x1 plus the full-pass bit. A null parent gives 0, which as an
        // ARGB colour is fully transparent.
        if ((dirtyFlags & 0x5L) != 0) {



                // read itemParent.accentColor
                itemParentAccentColor = ((ItemParent) != null) ? ItemParent.getAccentColor() : 0;
        }
        // Set only on a full pass, so the listener is attached once at construction or after
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback115);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.textAddTrainee, itemButtonText);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs after the text is set; the two updates touch different properties, so their
            // order does not change the result.
            this.textAddTrainee.setTextColor(itemParentAccentColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // itemParent
        com.garnetec.core.mvna.navigationactors.OnboardingApprenticesListActor ItemParent = mItemParent;
        // itemParent != null
        boolean itemParentJavaLangObjectNull = false;



        // With no parent, a click does nothing; the clicked view is not used.
        itemParentJavaLangObjectNull = (ItemParent) != (null);
        if (itemParentJavaLangObjectNull) {



            ItemParent.addApprentice();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemParent
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
