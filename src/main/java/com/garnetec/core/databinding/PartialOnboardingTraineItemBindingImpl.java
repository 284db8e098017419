/*
 * Binds one trainee row. It fills a profile icon and a name text from a TraineeListItem, and turns
 * a click on the root RelativeLayout into a selectApprentice call on the
 * OnboardingTaskListActorView. Each setter stores its variable, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the object lock, and
 * updates only the views whose inputs changed. The item is also observed through local field 0,
 * and both variables are read again at click time.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;
import com.garnetec.core.R;

public class PartialOnboardingTraineItemBindingImpl extends PartialOnboardingTraineItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id; view_selected_indicator goes to slot
        // 3, which the constructor passes as the last view to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_selected_indicator, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback61;

    public PartialOnboardingTraineItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 slots: 0 is the root RelativeLayout, 1 and 2 are the
        // icon and name views cast in the private constructor, and 3 is the indicator found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PartialOnboardingTraineItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Clears the tags the layout used to mark these views for binding.
        this.imageUserProfileIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textUserName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback61 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // Sets the full-pass bit, so the first executeBindings sets the click listener as well as
        // the item views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 from setActorView, even though 0x2
            // alone changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that this layout has no such
        // variable.
        if (BR.actorView == variableId) {
            setActorView((com.garnetec.core.mvna.actorviews.OnboardingTaskListActorView) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.garnetec.core.mvna.actorviews.adapters.OnboardingTraineeListAdapter.TraineeListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActorView(@Nullable com.garnetec.core.mvna.actorviews.OnboardingTaskListActorView ActorView) {
        // The actor view is not registered for changes; it only matters when a click happens.
        this.mActorView = ActorView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.actorView);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.garnetec.core.mvna.actorviews.adapters.OnboardingTraineeListAdapter.TraineeListItem Item) {
        // Registers the item under local field 0, so its change notifications arrive in
        // onFieldChange.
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
                return onChangeItem((com.garnetec.core.mvna.actorviews.adapters.OnboardingTraineeListAdapter.TraineeListItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.garnetec.core.mvna.actorviews.adapters.OnboardingTraineeListAdapter.TraineeListItem Item, int fieldId) {
        // Only a whole-object change (BR._all) marks the item dirty; any other field id returns
        // false and triggers no rebind.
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
        // Flags are copied and cleared under the lock, so a setter running during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemUserName = null;
        com.garnetec.core.mvna.actorviews.OnboardingTaskListActorView actorView = mActorView;
        com.garnetec.core.mvna.actorviews.adapters.OnboardingTraineeListAdapter.TraineeListItem item = mItem;
        com.garnetec.core.dal.dto.UserProfileItem itemUserProfileItem = null;

        // 0x5 covers an item change (0x1) or a full pass (0x4); a null item leaves the name and
        // profile null, and the adapters still receive them.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.userName
                    itemUserName = item.getUserName();
                    // read item.userProfileItem
                    itemUserProfileItem = item.getUserProfileItem();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both sizes are read from resources in pixels on every item rebind.
            com.garnetec.core.binding.BindingAdapters.setUserProfileIcon(this.imageUserProfileIcon, itemUserProfileItem, this.imageUserProfileIcon.getResources().getDimension(R.dimen.otla_user_profile_icon_size), this.imageUserProfileIcon.getResources().getDimension(R.dimen.otla_user_profile_generated_icon_textSize));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUserName, itemUserName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on a full pass; the listener reads the current variables when clicked, so
            // later item changes need no re-set.
            this.mboundView0.setOnClickListener(mCallback61);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // actorView != null
        boolean actorViewJavaLangObjectNull = false;
        // actorView
        com.garnetec.core.mvna.actorviews.OnboardingTaskListActorView actorView = mActorView;
        // item
        com.garnetec.core.mvna.actorviews.adapters.OnboardingTraineeListAdapter.TraineeListItem item = mItem;



        // A null actor view makes the click do nothing; a null item is passed to selectApprentice
        // as is.
        actorViewJavaLangObjectNull = (actorView) != (null);
        if (actorViewJavaLangObjectNull) {


            actorView.selectApprentice(item);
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
