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
import com.garnetec.core.controls.VectorSimpleDraweeView;
import com.garnetec.core.mvna.actorviews.adapters.MessengerChatAdapter;
import com.garnetec.core.mvna.actorviews.adapters.dto.IncomingMessageItem;

/**
 * Binding for the R.layout.item_incoming_message layout. It has two bindable variables: the
 * adapter and the message. Subclasses implement both setters, so callers should set each variable
 * before the first bind runs.
 */
public abstract class ItemIncomingMessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout incomingBubble;

  @NonNull
  public final LinearLayout linearAttachmentLayout;

  @NonNull
  public final RelativeLayout relativeMessageFooter;

  @NonNull
  public final VectorSimpleDraweeView simpledraweeIncomeMessageAuthorLogo;

  @NonNull
  public final TextViewWithUriSupport textMessage;

  @Bindable
  protected MessengerChatAdapter mAdapter;

  @Bindable
  protected IncomingMessageItem mMessage;

  /**
   * _localFieldCount is the number of observable variables that the subclass registers. The view
   * arguments are resolved from the inflated layout by the subclass and are stored as non-null
   * public fields.
   */
  protected ItemIncomingMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout incomingBubble, LinearLayout linearAttachmentLayout,
      RelativeLayout relativeMessageFooter,
      VectorSimpleDraweeView simpledraweeIncomeMessageAuthorLogo,
      TextViewWithUriSupport textMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incomingBubble = incomingBubble;
    this.linearAttachmentLayout = linearAttachmentLayout;
    this.relativeMessageFooter = relativeMessageFooter;
    this.simpledraweeIncomeMessageAuthorLogo = simpledraweeIncomeMessageAuthorLogo;
    this.textMessage = textMessage;
  }

  public abstract void setAdapter(@Nullable MessengerChatAdapter Adapter);

  @Nullable
  public MessengerChatAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setMessage(@Nullable IncomingMessageItem Message);

  @Nullable
  public IncomingMessageItem getMessage() {
    return mMessage;
  }

  @NonNull
  public static ItemIncomingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIncomingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIncomingMessageBinding>inflateInternal(inflater, R.layout.item_incoming_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIncomingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The root layout params stay unapplied until a
    // container adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIncomingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIncomingMessageBinding>inflateInternal(inflater, R.layout.item_incoming_message, null, false, component);
  }

  public static ItemIncomingMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIncomingMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_incoming_message layout.
    return (ItemIncomingMessageBinding)bind(component, view, R.layout.item_incoming_message);
  }
}
