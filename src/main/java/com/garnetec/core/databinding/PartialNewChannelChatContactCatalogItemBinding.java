/*
 * Holds the view references and the two bindable variables for one contact item of the
 * partial_new_channel_chat_contact_catalog_item layout: a UserProfileItem and its
 * MessengerNewChannelActorView parent. It also offers static factories that inflate that layout or
 * bind a view already inflated from it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The setters are abstract;
 * PartialNewChannelChatContactCatalogItemBindingImpl stores the values, marks them dirty and
 * schedules the view update, while the getters here just return the stored fields.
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
import com.garnetec.core.mvna.actorviews.messenger.MessengerNewChannelActorView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class PartialNewChannelChatContactCatalogItemBinding extends ViewDataBinding {
    /**
     * Passed on each rebind, with the membership result and the parent's accent colour, to
     * BindingAdapters.imageAddToMessengerGroup.
     */
    @NonNull
    public final ImageView imageAddToGroup;

    /**
     * The subclass hands this avatar view to BindingAdapters.setUserProfileIcon along with the
     * item and two dimension resources.
     */
    @NonNull
    public final SimpleDraweeView imageUserProfileIcon;

    @NonNull
    public final ImageView imageUserProfileStatusIcon;

    @NonNull
    public final RelativeLayout layoutAddToGroup;

    @NonNull
    public final RelativeLayout relativeUserProfileIcon;

    /**
     * Filled by BindingAdapters.setActivityIndicatorItem from the item and the parent's accent
     * colour.
     */
    @NonNull
    public final RelativeLayout relativeUserProfileStatusIconLayout;

    @NonNull
    public final TextView userProfileNames;

    /**
     * Shows the item's work text and is set GONE when that text is null or empty.
     */
    @NonNull
    public final TextView userProfileWorks;

    /**
     * Read on every rebind; it may be null, which leaves both text views empty.
     */
    @Bindable
    protected UserProfileItem mItem;

    /**
     * While this is null, the row shows no membership, uses accent colour 0 and ignores clicks.
     */
    @Bindable
    protected MessengerNewChannelActorView mItemParent;

    /**
     * The views arrive in the order the subclass takes them from its binding array.
     * _localFieldCount is the number of observable fields the base class tracks, which is 0 for
     * the subclass.
     */
    protected PartialNewChannelChatContactCatalogItemBinding(Object _bindingComponent,
         View _root, int _localFieldCount, ImageView imageAddToGroup, SimpleDraweeView imageUserProfileIcon,
         ImageView imageUserProfileStatusIcon, RelativeLayout layoutAddToGroup, RelativeLayout relativeUserProfileIcon,
         RelativeLayout relativeUserProfileStatusIconLayout, TextView userProfileNames, TextView userProfileWorks) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageAddToGroup = imageAddToGroup;
        this.imageUserProfileIcon = imageUserProfileIcon;
        this.imageUserProfileStatusIcon = imageUserProfileStatusIcon;
        this.layoutAddToGroup = layoutAddToGroup;
        this.relativeUserProfileIcon = relativeUserProfileIcon;
        this.relativeUserProfileStatusIconLayout = relativeUserProfileStatusIconLayout;
        this.userProfileNames = userProfileNames;
        this.userProfileWorks = userProfileWorks;
    }

    /**
     * An implementation must also flag the item dirty and schedule a rebind, because assigning
     * mItem alone refreshes no view.
     */
    public abstract void setItem(@Nullable UserProfileItem item);

    @Nullable
    public UserProfileItem getItem() {
        return mItem;
    }

    public abstract void setItemParent(@Nullable MessengerNewChannelActorView itemParent);

    @Nullable
    public MessengerNewChannelActorView getItemParent() {
        return mItemParent;
    }

    @NonNull
    public static PartialNewChannelChatContactCatalogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PartialNewChannelChatContactCatalogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PartialNewChannelChatContactCatalogItemBinding>inflateInternal(inflater, R.layout.partial_new_channel_chat_contact_catalog_item, root, attachToRoot, component);
    }

    @NonNull
    public static PartialNewChannelChatContactCatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PartialNewChannelChatContactCatalogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root comes back detached and gets no
        // layout params from a parent.
        return ViewDataBinding.<PartialNewChannelChatContactCatalogItemBinding>inflateInternal(inflater, R.layout.partial_new_channel_chat_contact_catalog_item, null, false, component);
    }

    public static PartialNewChannelChatContactCatalogItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PartialNewChannelChatContactCatalogItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view is the root of this layout.
        return (PartialNewChannelChatContactCatalogItemBinding)bind(component, view, R.layout.partial_new_channel_chat_contact_catalog_item);
    }
}
