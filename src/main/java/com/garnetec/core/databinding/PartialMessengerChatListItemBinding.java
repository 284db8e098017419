/*
 * Declares the views and bindable variables of a chat list row: a notification indicator image, a
 * dialog picture, six text views, and a MessengerChatListActor and MessengerRoom. setActor and
 * setRoom are abstract, while getActor and getRoom return the protected mActor and mRoom fields.
 * The static inflate overloads build the row from R.layout.partial_messenger_chat_list_item and
 * bind attaches to a view already inflated from it; overloads without a component use
 * DataBindingUtil's default component.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;
import com.garnetec.core.controls.VectorSimpleDraweeView;
import com.garnetec.core.messenger.dto.MessengerRoom;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerChatListActor;

public abstract class PartialMessengerChatListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageviewNotificationIndicator;
    @NonNull
    public final VectorSimpleDraweeView simpledraweeDialogPicture;
    @NonNull
    public final TextView textDialogDateTime;
    @NonNull
    public final TextView textDialogMemberCount;
    @NonNull
    public final TextView textDialogSubtitle;
    @NonNull
    public final TextView textDialogTeaser;
    @NonNull
    public final TextView textDialogTitle;
    @NonNull
    public final TextView textUnreadMessageCount;
    @Bindable
    protected MessengerChatListActor mActor;
    @Bindable
    protected MessengerRoom mRoom;

    /**
     * _localFieldCount is the number of observable fields the concrete binding tracks; the views
     * arrive already looked up from the layout and are kept as final references.
     */
    protected PartialMessengerChatListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageviewNotificationIndicator, VectorSimpleDraweeView simpledraweeDialogPicture,
            TextView textDialogDateTime, TextView textDialogMemberCount, TextView textDialogSubtitle,
            TextView textDialogTeaser, TextView textDialogTitle, TextView textUnreadMessageCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageviewNotificationIndicator = imageviewNotificationIndicator;
        this.simpledraweeDialogPicture = simpledraweeDialogPicture;
        this.textDialogDateTime = textDialogDateTime;
        this.textDialogMemberCount = textDialogMemberCount;
        this.textDialogSubtitle = textDialogSubtitle;
        this.textDialogTeaser = textDialogTeaser;
        this.textDialogTitle = textDialogTitle;
        this.textUnreadMessageCount = textUnreadMessageCount;
    }

    public abstract void setActor(@Nullable MessengerChatListActor Actor);
    @Nullable
    public MessengerChatListActor getActor() { return mActor; }

    public abstract void setRoom(@Nullable MessengerRoom Room);
    @Nullable
    public MessengerRoom getRoom() { return mRoom; }

    @NonNull
    public static PartialMessengerChatListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the row gets layout params from root but is left for the caller
        // to add to a parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PartialMessengerChatListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit component is passed through so binding adapters can be resolved from it
        // instead of the default.
        return ViewDataBinding.<PartialMessengerChatListItemBinding>inflateInternal(inflater, R.layout.partial_messenger_chat_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static PartialMessengerChatListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PartialMessengerChatListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so layout params declared on the row's root are not applied
        // until the row is added to a parent.
        return ViewDataBinding.<PartialMessengerChatListItemBinding>inflateInternal(inflater, R.layout.partial_messenger_chat_list_item, null, false, component);
    }
    @NonNull
    public static PartialMessengerChatListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PartialMessengerChatListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id identifies which binding class to create for a view that has no
        // binding yet.
        return (PartialMessengerChatListItemBinding)bind(component, view, R.layout.partial_messenger_chat_list_item);
    }
}
