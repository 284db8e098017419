/*
 * Declares the views and the two bindable variables of the partial_notification_gemba_like_item
 * row, leaving setItem and setItemParent to a concrete subclass that also refreshes the views.
 * Static factories inflate that layout or attach to an inflated one, then cast the library's
 * result to this type. Callers therefore hold this abstract type while the subclass does the
 * binding.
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

public abstract class PartialNotificationGembaLikeItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout relativeUserProfileIcon;
    @NonNull
    public final android.widget.TextView textDate;
    @NonNull
    public final android.widget.TextView textTitle;
    /**
     * Written only by the subclass setters. The getters below return whatever was last set, which
     * is null until then.
     */
    @Bindable
    protected com.garnetec.core.dal.dto.NotificationItem mItem;
    @Bindable
    protected com.garnetec.core.mvna.navigationactors.NotificationsListActor mItemParent;

    /**
     * _localFieldCount tells the base class how many observed fields to track. The three views
     * arrive from slots mapped by the subclass.
     */
    protected PartialNotificationGembaLikeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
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
     * Uses the default binding component. When attachToRoot is false, root only supplies layout
     * parameters and the new view is not added to it.
     */
    @NonNull
    public static PartialNotificationGembaLikeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PartialNotificationGembaLikeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PartialNotificationGembaLikeItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.partial_notification_gemba_like_item, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the row gets no layout parameters from a
     * container until it is added to one.
     */
    @NonNull
    public static PartialNotificationGembaLikeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PartialNotificationGembaLikeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (PartialNotificationGembaLikeItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.partial_notification_gemba_like_item, null, false, component);
    }
    /**
     * Attaches to a view already inflated from partial_notification_gemba_like_item, matched by
     * that layout id, using the default component.
     */
    public static PartialNotificationGembaLikeItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PartialNotificationGembaLikeItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (PartialNotificationGembaLikeItemBinding)bind(component, view, R.layout.partial_notification_gemba_like_item);
    }
}
