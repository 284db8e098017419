/*
 * Declares the binding for the row that offers newer comments: one text view plus two bindable
 * variables, the new-comments button data and the comments list view that receives the row's
 * clicks. Every inflate overload and bind resolves the partial_load_more_new_comment_item layout
 * and returns the concrete binding, which callers then fill through the abstract setters.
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
import com.garnetec.core.controls.comments.CommentsRecyclerView;
import com.garnetec.core.controls.comments.dto.LoadMoreNewCommentsButton;

public abstract class PartialLoadMoreNewCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textAuthorName;

  /**
   * Only the implementing setter writes this field, and getCommentItem returns it unchanged.
   */
  @Bindable
  protected LoadMoreNewCommentsButton mCommentItem;

  /**
   * Stored for the getter. The click handler also reads it at the moment of each click.
   */
  @Bindable
  protected CommentsRecyclerView mCommentsRecyclerView;

  protected PartialLoadMoreNewCommentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textAuthorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textAuthorName = textAuthorName;
  }

  /**
   * An implementation has to keep the value, flag it dirty and schedule a rebind so the row's text
   * is refreshed.
   */
  public abstract void setCommentItem(@Nullable LoadMoreNewCommentsButton CommentItem);

  @Nullable
  public LoadMoreNewCommentsButton getCommentItem() {
    return mCommentItem;
  }

  public abstract void setCommentsRecyclerView(@Nullable CommentsRecyclerView CommentsRecyclerView);

  @Nullable
  public CommentsRecyclerView getCommentsRecyclerView() {
    return mCommentsRecyclerView;
  }

  @NonNull
  public static PartialLoadMoreNewCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component registered for the process.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialLoadMoreNewCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that takes an explicit component; with attachToRoot true, the inflated
    // view is added to root.
    return ViewDataBinding.<PartialLoadMoreNewCommentItemBinding>inflateInternal(inflater, R.layout.partial_load_more_new_comment_item, root, attachToRoot, component);
  }

  @NonNull
  public static PartialLoadMoreNewCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, but with no parent: the view comes back detached and
    // without container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialLoadMoreNewCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PartialLoadMoreNewCommentItemBinding>inflateInternal(inflater, R.layout.partial_load_more_new_comment_item, null, false, component);
  }

  public static PartialLoadMoreNewCommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialLoadMoreNewCommentItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view from this layout; the cast relies on the view having been inflated
    // from it.
    return (PartialLoadMoreNewCommentItemBinding)bind(component, view, R.layout.partial_load_more_new_comment_item);
  }
}
