/*
 * Defines the typed view holder for the partial_comment_item layout. It exposes the layout's named
 * child views as final fields, plus two bindable inputs: a Comment and the CommentsRecyclerView
 * that hosts the row. Callers get an instance through the static inflate or bind factories. These
 * hand the layout resource to the androidx data binding library, which returns the concrete
 * subclass that fills the view fields and implements the two setters. The getters only read the
 * protected fields, so they return whatever the subclass setters last stored.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;
import com.garnetec.core.controls.TextViewWithUriSupport;
import com.garnetec.core.controls.comments.CommentsRecyclerView;
import com.garnetec.core.utilities.comments.dto.Comment;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class PartialCommentItemBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Comment shown by the row, returned by getComment; implementations of the abstract setComment
   * store it here, and it is null until one is set.
   */
  @Bindable
  protected Comment mComment;
  /**
   * Host list that the row's click handlers call back into; null until setCommentsRecyclerView
   * runs, in which case clicks do nothing.
   */
  @Bindable
  protected CommentsRecyclerView mCommentsRecyclerView;
  @NonNull
  public final ImageView imageLikeIcon;

  @NonNull
  public final SimpleDraweeView imageUserProfileIcon;

  @NonNull
  public final LinearLayout linearFormAttachment;

  @NonNull
  public final RelativeLayout relativeCommentResponse;

  @NonNull
  public final TextView textAuthorName;

  @NonNull
  public final TextViewWithUriSupport textComment;

  @NonNull
  public final TextView textCommentDate;

  @NonNull
  public final TextView textCommentResponse;

  @NonNull
  public final TextView textExpandButton;

  @NonNull
  public final TextView textLikeCount;

  /**
   * Receives views that the subclass has already located in the inflated hierarchy and stores
   * them. _localFieldCount tells the base class how many observable slots to track.
   */
  protected PartialCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageLikeIcon,
      SimpleDraweeView imageUserProfileIcon, LinearLayout linearFormAttachment,
      RelativeLayout relativeCommentResponse, TextView textAuthorName,
      TextViewWithUriSupport textComment, TextView textCommentDate, TextView textCommentResponse,
      TextView textExpandButton, TextView textLikeCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLikeIcon = imageLikeIcon;
    this.imageUserProfileIcon = imageUserProfileIcon;
    this.linearFormAttachment = linearFormAttachment;
    this.relativeCommentResponse = relativeCommentResponse;
    this.textAuthorName = textAuthorName;
    this.textComment = textComment;
    this.textCommentDate = textCommentDate;
    this.textCommentResponse = textCommentResponse;
    this.textExpandButton = textExpandButton;
    this.textLikeCount = textLikeCount;
  }

  public abstract void setComment(@Nullable Comment comment);

  @Nullable
  public Comment getComment() {
    return mComment;
  }

  public abstract void setCommentsRecyclerView(@Nullable CommentsRecyclerView commentsRecyclerView);

  @Nullable
  public CommentsRecyclerView getCommentsRecyclerView() {
    return mCommentsRecyclerView;
  }

  /**
   * Uses the process-wide default binding component. With attachToRoot false the row gets root's
   * layout params but is not added to it, which is how list rows are normally inflated.
   */
  @NonNull
  public static PartialCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartialCommentItemBinding>inflateInternal(inflater, R.layout.partial_comment_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container.
   */
  @NonNull
  public static PartialCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PartialCommentItemBinding>inflateInternal(inflater, R.layout.partial_comment_item, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one; the view must be the root
   * of a partial_comment_item hierarchy.
   */
  public static PartialCommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialCommentItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PartialCommentItemBinding)bind(component, view, R.layout.partial_comment_item);
  }
}
