/*
 * Gives typed access to the views of the fragment_new_social_post_actor layout: one message input,
 * a loading frame, the toolbar include and shadow, and an attachment preview row with its count
 * label. It also holds the bindable NewSocialPostActor. Inflate overloads build a new tree, bind
 * wraps an existing one, and a concrete subclass fills the final fields and implements
 * setNavigationActor.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;
import com.garnetec.core.mvna.navigationactors.NewSocialPostActor;

public abstract class FragmentNewSocialPostActorBinding extends ViewDataBinding {
  @NonNull
  public final EditText edittextSocialPostMessage;

  @NonNull
  public final View framePageLoading;

  @NonNull
  public final View imageToolbarShadow;

  @NonNull
  public final View includeInternalToolbar;

  @NonNull
  public final LinearLayout linearAttachPreviewContainer;

  @NonNull
  public final RelativeLayout relativeAddAttachmentLayout;

  @NonNull
  public final HorizontalScrollView scrollAttachPreview;

  @NonNull
  public final TextView textAttachCount;

  /**
   * Null until setNavigationActor stores an actor; getNavigationActor returns it unchanged.
   */
  @Bindable
  protected NewSocialPostActor mNavigationActor;

  /**
   * The eight views are stored as given, in parameter order. Because they are final, they stay
   * fixed for the life of the binding.
   */
  protected FragmentNewSocialPostActorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edittextSocialPostMessage, View framePageLoading,
      View imageToolbarShadow, View includeInternalToolbar,
      LinearLayout linearAttachPreviewContainer, RelativeLayout relativeAddAttachmentLayout,
      HorizontalScrollView scrollAttachPreview, TextView textAttachCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edittextSocialPostMessage = edittextSocialPostMessage;
    this.framePageLoading = framePageLoading;
    this.imageToolbarShadow = imageToolbarShadow;
    this.includeInternalToolbar = includeInternalToolbar;
    this.linearAttachPreviewContainer = linearAttachPreviewContainer;
    this.relativeAddAttachmentLayout = relativeAddAttachmentLayout;
    this.scrollAttachPreview = scrollAttachPreview;
    this.textAttachCount = textAttachCount;
  }

  /**
   * Left abstract, so observing a new actor and rebinding are up to the concrete binding.
   */
  public abstract void setNavigationActor(@Nullable NewSocialPostActor navigationActor);

  @Nullable
  public NewSocialPostActor getNavigationActor() {
    return mNavigationActor;
  }

  @NonNull
  public static FragmentNewSocialPostActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's global default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewSocialPostActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root. false returns it unattached, using root, if
    // given, only for layout parameters.
    return ViewDataBinding.<FragmentNewSocialPostActorBinding>inflateInternal(inflater, R.layout.fragment_new_social_post_actor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewSocialPostActorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewSocialPostActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters apply and the caller attaches the
    // tree itself.
    return ViewDataBinding.<FragmentNewSocialPostActorBinding>inflateInternal(inflater, R.layout.fragment_new_social_post_actor, null, false, component);
  }

  public static FragmentNewSocialPostActorBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewSocialPostActorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree built from this layout for the binding lookup and the
    // cast to succeed.
    return (FragmentNewSocialPostActorBinding)bind(component, view, R.layout.fragment_new_social_post_actor);
  }
}
