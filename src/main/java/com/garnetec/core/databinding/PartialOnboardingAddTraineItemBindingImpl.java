/*
 * Implements the add-trainee row: it shows the item's button text in textAddTrainee and sends
 * clicks on the root layout to actorView.addApprentice(). Setters mark 0x1 for the item or 0x2 for
 * the actor view and request a rebind, and executeBindings copies and clears the bits under the
 * lock, then updates only what they cover. The item is observed in slot 0, so a whole-object
 * change refreshes the text. The actor view is read only when a click arrives.
 */
package com.garnetec.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.generated.callback.OnClickListener;
import com.garnetec.core.mvna.actorviews.OnboardingTaskListActorView;
import com.garnetec.core.mvna.actorviews.adapters.OnboardingTraineeListAdapter;

public class PartialOnboardingAddTraineItemBindingImpl extends PartialOnboardingAddTraineItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback58;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image has only an id and is passed to the base class from slot 2 without bound
        // values; slot 1 holds the text view.
        sViewsWithIds.put(R.id.image_add_trainee, 2);
    }

    public PartialOnboardingAddTraineItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are requested, matching indices 0 to 2 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PartialOnboardingAddTraineItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1
              , (ImageView) bindings[2]
              , (TextView) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textAddTrainee.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the all-ones starting value, and 0x4 falls inside the 0x5 mask, so the
            // first pass sets both the listener and the text.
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
        if (BR.actorView == variableId) {
            setActorView((OnboardingTaskListActorView) variable);
        }
        else if (BR.item == variableId) {
            setItem((OnboardingTraineeListAdapter.AddTraineeButton) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActorView(@Nullable OnboardingTaskListActorView ActorView) {
        this.mActorView = ActorView;
        synchronized(this) {
            // No executeBindings mask contains 0x2, so changing the actor view triggers a pass
            // that rewrites no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.actorView);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable OnboardingTraineeListAdapter.AddTraineeButton Item) {
        // Registering the item in slot 0 routes its change notifications to onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((OnboardingTraineeListAdapter.AddTraineeButton) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(OnboardingTraineeListAdapter.AddTraineeButton Item, int fieldId) {
        // Only a whole-object notification marks the text dirty; single-property changes return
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
        com.garnetec.core.mvna.actorviews.OnboardingTaskListActorView ActorView = mActorView;
        com.garnetec.core.mvna.actorviews.adapters.OnboardingTraineeListAdapter.AddTraineeButton Item = mItem;

        // 0x5 is the item bit 0x1 plus the full-pass bit 0x4. After setActorView alone, dirty is
        // 0x2 and 0x2 & 0x5 = 0, so the text is untouched; a null item yields null text.
        if ((dirtyFlags & 0x5L) != 0) {


                // read Item.buttonText
                itemButtonText = ((Item != null) ? Item.getButtonText() : null);
        }
        // Set only on a full pass, so the listener is attached once at construction or after
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback58);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.textAddTrainee, itemButtonText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // actorView
        com.garnetec.core.mvna.actorviews.OnboardingTaskListActorView ActorView = mActorView;
        // actorView != null
        boolean actorViewJavaLangObjectNull = false;



        // With no actor view, a click does nothing; the clicked view argument is unused.
        actorViewJavaLangObjectNull = (ActorView) != (null);
        if (actorViewJavaLangObjectNull) {



            ActorView.addApprentice();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): actorView
        flag 2 (0x4L): null
    flag mapping end*/
}
