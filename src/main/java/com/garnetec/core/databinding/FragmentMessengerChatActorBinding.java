/*
 * Gives typed access to the views of the fragment_messenger_chat_actor layout and holds the
 * MessengerChatActor the layout binds to. An instance comes from an inflate overload, which builds
 * a new tree, or from bind, which wraps a view already built from this layout. A concrete subclass
 * constructor fills every final field and implements setMessenger. The frames, the toolbar include
 * and the shadow are typed as plain View, so callers cast them when they need anything beyond View
 * methods.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.R;
import com.garnetec.core.controls.mentionusers.EditTextWithMentionUser;
import com.garnetec.core.controls.mentionusers.MembersPickerRecyclerView;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerChatActor;

public abstract class FragmentMessengerChatActorBinding extends ViewDataBinding {
  @NonNull
  public final View frameNotFound;

  @NonNull
  public final View framePageLoading;

  @NonNull
  public final View frameSearchNotFound;

  @NonNull
  public final View imageToolbarShadow;

  @NonNull
  public final View includeInternalToolbar;

  @NonNull
  public final RelativeLayout inputMessageLayout;

  @NonNull
  public final LinearLayout linearAttachPreviewContainer;

  /**
   * This field and the next use the project's own widget classes, so the views at those places in
   * the layout must be of these classes for the subclass cast to succeed.
   */
  @NonNull
  public final MembersPickerRecyclerView membersPickerRecycler;

  @NonNull
  public final EditTextWithMentionUser messageEditText;

  @NonNull
  public final RecyclerView recyclerCatalogView;

  @NonNull
  public final HorizontalScrollView scrollAttachPreview;

  @NonNull
  public final TextView textAttachCount;

  @NonNull
  public final TextView textDeleteButton;

  @NonNull
  public final TextView textJoinButton;

  @NonNull
  public final TextView textNotificationButton;

  @NonNull
  public final TextView textUnreadItemsCount;

  @NonNull
  public final RelativeLayout typingLayout;

  @Bindable
  protected MessengerChatActor mMessenger;

  /**
   * The seventeen views are stored exactly as passed, in parameter order, so a subclass must
   * supply them from this layout in that order. _localFieldCount sets how many observable objects
   * the base class tracks.
   */
  protected FragmentMessengerChatActorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View frameNotFound, View framePageLoading, View frameSearchNotFound,
      View imageToolbarShadow, View includeInternalToolbar, RelativeLayout inputMessageLayout,
      LinearLayout linearAttachPreviewContainer, MembersPickerRecyclerView membersPickerRecycler,
      EditTextWithMentionUser messageEditText, RecyclerView recyclerCatalogView,
      HorizontalScrollView scrollAttachPreview, TextView textAttachCount,
      TextView textDeleteButton, TextView textJoinButton, TextView textNotificationButton,
      TextView textUnreadItemsCount, RelativeLayout typingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameNotFound = frameNotFound;
    this.framePageLoading = framePageLoading;
    this.frameSearchNotFound = frameSearchNotFound;
    this.imageToolbarShadow = imageToolbarShadow;
    this.includeInternalToolbar = includeInternalToolbar;
    this.inputMessageLayout = inputMessageLayout;
    this.linearAttachPreviewContainer = linearAttachPreviewContainer;
    this.membersPickerRecycler = membersPickerRecycler;
    this.messageEditText = messageEditText;
    this.recyclerCatalogView = recyclerCatalogView;
    this.scrollAttachPreview = scrollAttachPreview;
    this.textAttachCount = textAttachCount;
    this.textDeleteButton = textDeleteButton;
    this.textJoinButton = textJoinButton;
    this.textNotificationButton = textNotificationButton;
    this.textUnreadItemsCount = textUnreadItemsCount;
    this.typingLayout = typingLayout;
  }

  /**
   * Abstract, so the concrete binding decides how a new actor is observed and when the views are
   * rebound.
   */
  public abstract void setMessenger(@Nullable MessengerChatActor messenger);

  @Nullable
  public MessengerChatActor getMessenger() {
    // Returns the stored actor without any rebind, so it may be null.
    return mMessenger;
  }

  @NonNull
  public static FragmentMessengerChatActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the global default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessengerChatActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root. When it is false, root, if not
    // null, only supplies layout parameters.
    return ViewDataBinding.<FragmentMessengerChatActorBinding>inflateInternal(inflater, R.layout.fragment_messenger_chat_actor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessengerChatActorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessengerChatActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree is returned detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentMessengerChatActorBinding>inflateInternal(inflater, R.layout.fragment_messenger_chat_actor, null, false, component);
  }

  public static FragmentMessengerChatActorBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessengerChatActorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree built from this layout for the binding lookup and the
    // cast to succeed.
    return (FragmentMessengerChatActorBinding)bind(component, view, R.layout.fragment_messenger_chat_actor);
  }
}
