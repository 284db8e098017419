/*
 * Abstract base for the apprentice-selection row binding. It holds the six views a concrete
 * binding fills in, the item and parent variables, and static factories that inflate or bind the
 * partial_onboarding_select_apprentice_item layout. setItem and setItemParent are left to the
 * subclass, which stores the value and schedules the rebind.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.navigationactors.OnboardingApprenticeSelectActor;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class PartialOnboardingSelectApprenticeItemBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView imageUserProfileIcon;
    @NonNull
    public final ImageView imageUserProfileStatusIcon;
    @NonNull
    public final RelativeLayout relativeUserProfileIcon;
    @NonNull
    public final RelativeLayout relativeUserProfileStatusIconLayout;
    @NonNull
    public final TextView userProfileNames;
    @NonNull
    public final TextView userProfileWorks;
    /**
     * Protected so the subclass setters can assign it; getItem returns null until a value is set.
     */
    @Bindable
    protected UserProfileItem mItem;
    @Bindable
    protected OnboardingApprenticeSelectActor mItemParent;

    /**
     * The subclass passes in views already located in the inflated layout. _localFieldCount is the
     * number of observable variables it tracks.
     */
    protected PartialOnboardingSelectApprenticeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                           SimpleDraweeView imageUserProfileIcon, ImageView imageUserProfileStatusIcon, RelativeLayout relativeUserProfileIcon, RelativeLayout relativeUserProfileStatusIconLayout, TextView userProfileNames, TextView userProfileWorks) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageUserProfileIcon = imageUserProfileIcon;
        this.imageUserProfileStatusIcon = imageUserProfileStatusIcon;
        this.relativeUserProfileIcon = relativeUserProfileIcon;
        this.relativeUserProfileStatusIconLayout = relativeUserProfileStatusIconLayout;
        this.userProfileNames = userProfileNames;
        this.userProfileWorks = userProfileWorks;
    }

    /**
     * Delegates with the default binding component from DataBindingUtil.
     */
    public static PartialOnboardingSelectApprenticeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PartialOnboardingSelectApprenticeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout by its resource id and returns its binding, attaching it to root
        // only when attachToRoot is true.
        return ViewDataBinding.<PartialOnboardingSelectApprenticeItemBinding>inflateInternal(inflater, R.layout.partial_onboarding_select_apprentice_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching.
     */
    public static PartialOnboardingSelectApprenticeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PartialOnboardingSelectApprenticeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PartialOnboardingSelectApprenticeItemBinding>inflateInternal(inflater, R.layout.partial_onboarding_select_apprentice_item, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static PartialOnboardingSelectApprenticeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PartialOnboardingSelectApprenticeItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (PartialOnboardingSelectApprenticeItemBinding) bind(component, view, R.layout.partial_onboarding_select_apprentice_item);
    }

    public UserProfileItem getItem() {
        return mItem;
    }

    /**
     * PartialOnboardingSelectApprenticeItemBindingImpl stores the value, marks the item dirty and
     * requests a rebind.
     */
    public abstract void setItem(@Nullable UserProfileItem Item);

    public OnboardingApprenticeSelectActor getItemParent() {
        return mItemParent;
    }

    /**
     * The implementation also moves the observation of local field 0 to the new parent.
     */
    public abstract void setItemParent(@Nullable OnboardingApprenticeSelectActor ItemParent);
}
