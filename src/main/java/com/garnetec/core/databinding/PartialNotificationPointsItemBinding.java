/*
 * Declares the typed view handles and the two data variables for the points-notification row and
 * leaves the setters to a subclass that performs the binding. The static inflate and bind methods
 * create or attach a binding for R.layout.partial_notification_points_item. The overloads without
 * a component fall back to DataBindingUtil's default DataBindingComponent. The getters return the
 * stored fields directly.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;

public abstract class PartialNotificationPointsItemBinding extends ViewDataBinding {
    /**
     * Each view handle is set once by the constructor from the subclass's bindings array and never
     * changes.
     */
    @NonNull
    public final android.widget.RelativeLayout relativeUserProfileIcon;
    @NonNull
    public final android.widget.TextView textDate;
    @NonNull
    public final android.widget.TextView textSubtitle;
    @NonNull
    public final android.widget.TextView textTitle;
    // variables
    @Bindable
    protected com.garnetec.core.dal.dto.NotificationItem mItem;
    @Bindable
    protected com.garnetec.core.mvna.navigationactors.NotificationsListActor mItemParent;

    /**
     * _localFieldCount passes straight to ViewDataBinding as the number of observable slots the
     * subclass uses.
     */
    protected PartialNotificationPointsItemBinding(java.lang.Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.RelativeLayout relativeUserProfileIcon
        , android.widget.TextView textDate
        , android.widget.TextView textSubtitle
        , android.widget.TextView textTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relativeUserProfileIcon = relativeUserProfileIcon;
        this.textDate = textDate;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
    }

    //getters
    public com.garnetec.core.dal.dto.NotificationItem getItem() {
        // Returns the value setItem last stored, or null if it was never called.
        return mItem;
        }
    public com.garnetec.core.mvna.navigationactors.NotificationsListActor getItemParent() {
        return mItemParent;
        }
    //setters
    public abstract void setItem(@Nullable com.garnetec.core.dal.dto.NotificationItem Item);
    public abstract void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.NotificationsListActor ItemParent);
    @NonNull
    public static PartialNotificationPointsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The layout id is fixed, so the caller chooses only the parent and whether to attach.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PartialNotificationPointsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<PartialNotificationPointsItemBinding>inflateInternal(inflater, R.layout.partial_notification_points_item, root, attachToRoot, component);
    }
    @NonNull
    public static PartialNotificationPointsItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PartialNotificationPointsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view itself.
        return androidx.databinding.ViewDataBinding.<PartialNotificationPointsItemBinding>inflateInternal(inflater, R.layout.partial_notification_points_item, null, false, component);
    }
    @NonNull
    public static PartialNotificationPointsItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PartialNotificationPointsItemBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast assumes the view was inflated from the points-item layout.
        return (PartialNotificationPointsItemBinding)bind(component, view, R.layout.partial_notification_points_item);
    }
}
