/*
 * Holds the views and the item and actor variables of the partial_notification_like_item row, and
 * offers factories that inflate or bind that layout. setItem and setItemParent are abstract, so
 * view updates live in whichever concrete subclass the library creates. Every factory casts that
 * result to this type. The members match PartialNotificationGembaLikeItemBinding, differing only
 * in the layout id.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;

public abstract class PartialNotificationLikeItemBinding extends ViewDataBinding {

    /**
     * Final view references set once in the constructor. Callers may read them, but their content
     * is decided when the subclass binds.
     */
    @NonNull
    public final android.widget.RelativeLayout relativeUserProfileIcon;
    @NonNull
    public final android.widget.TextView textDate;
    @NonNull
    public final android.widget.TextView textTitle;
    /**
     * Protected so subclass setters can store them. getItem and getItemParent read them back and
     * return null until set.
     */
    @Bindable
    protected com.garnetec.core.dal.dto.NotificationItem mItem;
    @Bindable
    protected com.garnetec.core.mvna.navigationactors.NotificationsListActor mItemParent;

    protected PartialNotificationLikeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout relativeUserProfileIcon
        , android.widget.TextView textDate
        , android.widget.TextView textTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relativeUserProfileIcon = relativeUserProfileIcon;
        this.textDate = textDate;
        this.textTitle = textTitle;
    }
    public abstract void setItem(@Nullable com.garnetec.core.dal.dto.NotificationItem Item);
    @Nullable
    public com.garnetec.core.dal.dto.NotificationItem getItem() {
        return mItem;
    }
    public abstract void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.NotificationsListActor ItemParent);
    @Nullable
    public com.garnetec.core.mvna.navigationactors.NotificationsListActor getItemParent() {
        return mItemParent;
    }
    /**
     * Delegates with the default component. root and attachToRoot follow LayoutInflater rules, so
     * root supplies layout parameters even when the view is not attached.
     */
    @NonNull
    public static PartialNotificationLikeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is passed through as an Object and may be null.
     */
    @NonNull
    @Deprecated
    public static PartialNotificationLikeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PartialNotificationLikeItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.partial_notification_like_item, root, attachToRoot, component);
    }
    @NonNull
    public static PartialNotificationLikeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PartialNotificationLikeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (PartialNotificationLikeItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.partial_notification_like_item, null, false, component);
    }
    /**
     * Expects a view inflated from partial_notification_like_item. The layout id is passed so the
     * library can match the view to this binding.
     */
    public static PartialNotificationLikeItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PartialNotificationLikeItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (PartialNotificationLikeItemBinding)bind(component, view, R.layout.partial_notification_like_item);
    }
}
