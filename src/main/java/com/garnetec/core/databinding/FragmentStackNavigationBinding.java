/*
 * Abstract binding for the stack navigation fragment layout: it exposes the loading view and the
 * fragment container and holds the navigation actor variable, whose setter a subclass supplies.
 * The static inflate and bind methods create or attach a binding through the data binding library
 * and use the default component when none is given.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;

public abstract class FragmentStackNavigationBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View framePageLoading;
    @NonNull
    public final android.widget.FrameLayout frameStackFragmentContainer;
    /**
     * Read by getNavigationActor; only the subclass setter assigns it.
     */
    @Bindable
    protected com.garnetec.core.mvna.navigationactors.StackNavigationActor mNavigationActor;

    /**
     * The two views come already mapped from the layout; _localFieldCount tells the base class how
     * many observed field slots to reserve.
     */
    protected FragmentStackNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount
                                             , android.view.View framePageLoading
                                             , android.widget.FrameLayout frameStackFragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.framePageLoading = framePageLoading;
        this.frameStackFragmentContainer = frameStackFragmentContainer;
    }

    public abstract void setNavigationActor(@Nullable com.garnetec.core.mvna.navigationactors.StackNavigationActor NavigationActor);

    @Nullable
    public com.garnetec.core.mvna.navigationactors.StackNavigationActor getNavigationActor() {
        return mNavigationActor;
    }

    @NonNull
    public static FragmentStackNavigationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStackNavigationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentStackNavigationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_stack_navigation, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStackNavigationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStackNavigationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (FragmentStackNavigationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_stack_navigation, null, false, component);
    }

    /**
     * The view must be the root of the fragment_stack_navigation layout; the result is cast to
     * this type.
     */
    public static FragmentStackNavigationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStackNavigationBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentStackNavigationBinding) bind(component, view, R.layout.fragment_stack_navigation);
    }
}
