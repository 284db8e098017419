/*
 * Abstract base for the onboarding task row binding. It holds the eight views a concrete binding
 * fills in, an OnboardingTaskListItem and an OnboardingTaskListActorView as bindable variables,
 * and static factories that inflate or bind the partial_onboarding_task_item layout. The subclass
 * implements setItem and setActorView, which store the value and schedule the rebind.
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
import com.garnetec.core.mvna.actorviews.OnboardingTaskListActorView;
import com.garnetec.core.mvna.actorviews.adapters.dto.OnboardingTaskListItem;

public abstract class PartialOnboardingTaskItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageAddToFavorites;
    @NonNull
    public final ImageView imageTaskPoints;
    @NonNull
    public final ImageView imageTaskStatus;
    @NonNull
    public final RelativeLayout layoutAddToFavorites;
    @NonNull
    public final RelativeLayout relativeTaskPointsBlock;
    @NonNull
    public final TextView textTaskPointsCount;
    @NonNull
    public final TextView textTaskStatusInfo;
    @NonNull
    public final TextView textTaskTitle;
    /**
     * Protected so a subclass setter can assign it; getItem returns null until then.
     */
    @Bindable
    protected OnboardingTaskListItem mItem;
    @Bindable
    protected OnboardingTaskListActorView mActorView;

    /**
     * Views arrive already located in the inflated layout. _localFieldCount is the number of
     * observable variables the subclass tracks.
     */
    protected PartialOnboardingTaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               ImageView imageAddToFavorites, ImageView imageTaskPoints, ImageView imageTaskStatus, RelativeLayout layoutAddToFavorites, RelativeLayout relativeTaskPointsBlock, TextView textTaskPointsCount, TextView textTaskStatusInfo, TextView textTaskTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageAddToFavorites = imageAddToFavorites;
        this.imageTaskPoints = imageTaskPoints;
        this.imageTaskStatus = imageTaskStatus;
        this.layoutAddToFavorites = layoutAddToFavorites;
        this.relativeTaskPointsBlock = relativeTaskPointsBlock;
        this.textTaskPointsCount = textTaskPointsCount;
        this.textTaskStatusInfo = textTaskStatusInfo;
        this.textTaskTitle = textTaskTitle;
    }

    /**
     * Delegates with the default binding component from DataBindingUtil.
     */
    public static PartialOnboardingTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PartialOnboardingTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout resource id, attaching the view to root only when attachToRoot is
        // true.
        return ViewDataBinding.<PartialOnboardingTaskItemBinding>inflateInternal(inflater, R.layout.partial_onboarding_task_item, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching.
     */
    public static PartialOnboardingTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PartialOnboardingTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PartialOnboardingTaskItemBinding>inflateInternal(inflater, R.layout.partial_onboarding_task_item, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout rather than inflating a new one.
     */
    public static PartialOnboardingTaskItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PartialOnboardingTaskItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from this layout.
        return (PartialOnboardingTaskItemBinding) bind(component, view, R.layout.partial_onboarding_task_item);
    }

    public OnboardingTaskListItem getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable OnboardingTaskListItem Item);

    public OnboardingTaskListActorView getActorView() {
        return mActorView;
    }

    /**
     * Storing the actor view and scheduling the rebind are left to the subclass.
     */
    public abstract void setActorView(@Nullable OnboardingTaskListActorView ActorView);
}
