/*
 * Declares the base binding for a notification campaign row: it exposes the row's three text views
 * and holds two bindable variables, a NotificationItem and its NotificationsListActor parent,
 * whose setters a subclass implements. Every static inflate and bind overload ends in
 * ViewDataBinding with the partial_notification_campaign_item layout, and the shorter ones supply
 * DataBindingUtil's default component.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;
import com.garnetec.core.dal.dto.NotificationItem;
import com.garnetec.core.mvna.navigationactors.NotificationsListActor;

public abstract class PartialNotificationCampaignItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView textDate;
    @NonNull
    public final TextView textSubtitle;
    @NonNull
    public final TextView textTitle;

    @Bindable
    protected NotificationItem mItem;

    @Bindable
    protected NotificationsListActor mItemParent;

    /**
     * Takes views already looked up by the subclass; _localFieldCount tells ViewDataBinding how
     * many observable fields it may track.
     */
    protected PartialNotificationCampaignItemBinding(Object _bindingComponent, View _root,
                                                     int _localFieldCount, TextView textDate, TextView textSubtitle, TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textDate = textDate;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
    }

    /**
     * The subclass stores mItem and schedules a rebind; getItem only returns the stored value.
     */
    public abstract void setItem(@Nullable NotificationItem item);

    @Nullable
    public NotificationItem getItem() {
        return mItem;
    }

    public abstract void setItemParent(@Nullable NotificationsListActor itemParent);

    @Nullable
    public NotificationsListActor getItemParent() {
        return mItemParent;
    }

    /**
     * Shorthand that passes the default binding component.
     */
    @NonNull
    public static PartialNotificationCampaignItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PartialNotificationCampaignItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                                 boolean attachToRoot, @Nullable Object component) {
        // attachToRoot has LayoutInflater's meaning: true adds the new view to root, which may be
        // null.
        return ViewDataBinding.<PartialNotificationCampaignItemBinding>inflateInternal(inflater, R.layout.partial_notification_campaign_item, root, attachToRoot, component);
    }

    @NonNull
    public static PartialNotificationCampaignItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PartialNotificationCampaignItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the inflated view comes back detached.
        return ViewDataBinding.<PartialNotificationCampaignItemBinding>inflateInternal(inflater, R.layout.partial_notification_campaign_item, null, false, component);
    }

    public static PartialNotificationCampaignItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PartialNotificationCampaignItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects view to be the root of a partial_notification_campaign_item layout.
        return (PartialNotificationCampaignItemBinding)bind(component, view, R.layout.partial_notification_campaign_item);
    }
}
