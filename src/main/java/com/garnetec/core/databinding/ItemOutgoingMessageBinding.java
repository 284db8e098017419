/*
 * Binds the item_outgoing_message layout to an OutgoingMessageItem and a MessengerChatAdapter, and
 * exposes five of its views: the attachment container, the outgoing bubble, the message footer,
 * the retry-send area and the message text. The static inflate and bind methods create an instance
 * for that layout or attach one to an existing view. setMessage and setAdapter are abstract, and
 * the getters return mMessage and mAdapter as a subclass has stored them.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;
import com.garnetec.core.controls.TextViewWithUriSupport;
import com.garnetec.core.mvna.actorviews.adapters.MessengerChatAdapter;
import com.garnetec.core.mvna.actorviews.adapters.dto.OutgoingMessageItem;

public abstract class ItemOutgoingMessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearAttachmentLayout;

  @NonNull
  public final LinearLayout outgoingBubble;

  @NonNull
  public final RelativeLayout relativeMessageFooter;

  @NonNull
  public final RelativeLayout relativeRetrySend;

  @NonNull
  public final TextViewWithUriSupport textMessage;

  /**
   * Null until a subclass's setMessage stores a value; getMessage returns it as stored.
   */
  @Bindable
  protected OutgoingMessageItem mMessage;

  /**
   * Null until a subclass's setAdapter stores a value; getAdapter returns it as stored.
   */
  @Bindable
  protected MessengerChatAdapter mAdapter;

  /**
   * _localFieldCount tells the base class how many observable slots to track; each view argument
   * is kept in the matching public final field.
   */
  protected ItemOutgoingMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearAttachmentLayout, LinearLayout outgoingBubble,
      RelativeLayout relativeMessageFooter, RelativeLayout relativeRetrySend,
      TextViewWithUriSupport textMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearAttachmentLayout = linearAttachmentLayout;
    this.outgoingBubble = outgoingBubble;
    this.relativeMessageFooter = relativeMessageFooter;
    this.relativeRetrySend = relativeRetrySend;
    this.textMessage = textMessage;
  }

  public abstract void setMessage(@Nullable OutgoingMessageItem Message);

  @Nullable
  public OutgoingMessageItem getMessage() {
    return mMessage;
  }

  public abstract void setAdapter(@Nullable MessengerChatAdapter Adapter);

  @Nullable
  public MessengerChatAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ItemOutgoingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component; with attachToRoot
    // false the view is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOutgoingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOutgoingMessageBinding>inflateInternal(inflater, R.layout.item_outgoing_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOutgoingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOutgoingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ItemOutgoingMessageBinding>inflateInternal(inflater, R.layout.item_outgoing_message, null, false, component);
  }

  @NonNull
  public static ItemOutgoingMessageBinding bind(@NonNull View view) {
    // Uses the default binding component; view must be the root of an inflated
    // item_outgoing_message layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOutgoingMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view's layout is item_outgoing_message; a view from another layout
    // yields a binding of another type and the cast fails.
    return (ItemOutgoingMessageBinding)bind(component, view, R.layout.item_outgoing_message);
  }
}
