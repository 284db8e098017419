/*
 * Binds the item_members_change_message layout to a MembersChangeMessageItem and a
 * MessengerChatAdapter, and exposes its incoming bubble and author logo views. The static inflate
 * and bind methods create an instance for that layout or attach one to an existing view.
 * ItemMembersChangeMessageBindingImpl implements setMessage and setAdapter, and the getters read
 * back the values those setters stored.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;
import com.garnetec.core.controls.VectorSimpleDraweeView;
import com.garnetec.core.mvna.actorviews.adapters.MessengerChatAdapter;
import com.garnetec.core.mvna.actorviews.adapters.dto.MembersChangeMessageItem;

public abstract class ItemMembersChangeMessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout incomingBubble;

  @NonNull
  public final VectorSimpleDraweeView simpledraweeIncomeMessageAuthorLogo;

  /**
   * Null until setMessage stores a message; the subclass reads it each time it rebinds the views
   * and when the logo is clicked.
   */
  @Bindable
  protected MembersChangeMessageItem mMessage;

  /**
   * Stored by setAdapter; the subclass reads it only when the author logo is clicked, not while
   * binding views.
   */
  @Bindable
  protected MessengerChatAdapter mAdapter;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the subclass passes
   * 1, for the message.
   */
  protected ItemMembersChangeMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout incomingBubble, VectorSimpleDraweeView simpledraweeIncomeMessageAuthorLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incomingBubble = incomingBubble;
    this.simpledraweeIncomeMessageAuthorLogo = simpledraweeIncomeMessageAuthorLogo;
  }

  public abstract void setMessage(@Nullable MembersChangeMessageItem Message);

  @Nullable
  public MembersChangeMessageItem getMessage() {
    return mMessage;
  }

  public abstract void setAdapter(@Nullable MessengerChatAdapter Adapter);

  @Nullable
  public MessengerChatAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ItemMembersChangeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component; with attachToRoot
    // false the new view is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMembersChangeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMembersChangeMessageBinding>inflateInternal(inflater, R.layout.item_members_change_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMembersChangeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMembersChangeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<ItemMembersChangeMessageBinding>inflateInternal(inflater, R.layout.item_members_change_message, null, false, component);
  }

  @NonNull
  public static ItemMembersChangeMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMembersChangeMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of item_members_change_message; a view from
    // another layout yields a different binding type.
    return (ItemMembersChangeMessageBinding)bind(component, view, R.layout.item_members_change_message);
  }
}
