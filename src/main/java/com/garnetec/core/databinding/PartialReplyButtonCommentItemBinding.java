/*
 * Declares the binding type for the reply-button comment row. It holds the profile icon view found
 * in the inflated layout and two bindable variables, a ReplyButtonItem and a CommentsRecyclerView,
 * whose setters a subclass provides. The static inflate and bind overloads all reach the
 * partial_reply_button_comment_item layout through inflateInternal or bind, using
 * DataBindingUtil's default component when none is given.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;
import com.garnetec.core.controls.comments.CommentsRecyclerView;
import com.garnetec.core.controls.comments.CommentsRecyclerViewAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class PartialReplyButtonCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageUserProfileIcon;

  /**
   * Protected so the subclass setter can assign it and read it while binding and handling clicks;
   * the getter returns null until a value is set.
   */
  @Bindable
  protected CommentsRecyclerViewAdapter.ReplyButtonItem mReplyButtonItem;

  @Bindable
  protected CommentsRecyclerView mCommentsRecyclerView;

  /**
   * _localFieldCount is the number of observable slots the subclass will register, handed straight
   * to ViewDataBinding.
   */
  protected PartialReplyButtonCommentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView imageUserProfileIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageUserProfileIcon = imageUserProfileIcon;
  }

  public abstract void setReplyButtonItem(@Nullable CommentsRecyclerViewAdapter.ReplyButtonItem replyButtonItem);

  @Nullable
  public CommentsRecyclerViewAdapter.ReplyButtonItem getReplyButtonItem() {
    return mReplyButtonItem;
  }

  public abstract void setCommentsRecyclerView(@Nullable CommentsRecyclerView commentsRecyclerView);

  @Nullable
  public CommentsRecyclerView getCommentsRecyclerView() {
    return mCommentsRecyclerView;
  }

  @NonNull
  public static PartialReplyButtonCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater.inflate, root supplies layout params and becomes the parent only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialReplyButtonCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartialReplyButtonCommentItemBinding>inflateInternal(inflater, R.layout.partial_reply_button_comment_item, root, attachToRoot, component);
  }

  @NonNull
  public static PartialReplyButtonCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialReplyButtonCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated detached and without parent layout params.
    return ViewDataBinding.<PartialReplyButtonCommentItemBinding>inflateInternal(inflater, R.layout.partial_reply_button_comment_item, null, false, component);
  }

  public static PartialReplyButtonCommentItemBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialReplyButtonCommentItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to create for view before the cast.
    return (PartialReplyButtonCommentItemBinding)bind(component, view, R.layout.partial_reply_button_comment_item);
  }
}
