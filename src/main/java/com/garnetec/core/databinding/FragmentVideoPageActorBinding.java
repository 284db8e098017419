/*
 * Declares the binding type for the video page layout. It exposes the page's views, the nested
 * PartialCommentsDeleteIndicatorBinding and PartialCommentsEditBinding, and three variables: a
 * VideoCatalogItem, a VideoPageActor as its parent and a CommentsRecyclerView. A concrete subclass
 * supplies the three setters and fills the protected fields that the getters return. The static
 * factories inflate or bind through ViewDataBinding with R.layout.fragment_video_page_actor and
 * cast the result to this type.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;
import com.garnetec.core.controls.StatefullDraweeView;
import com.garnetec.core.controls.comments.CommentsRecyclerView;
import com.garnetec.core.dal.dto.VideoCatalogItem;
import com.garnetec.core.mvna.navigationactors.VideoPageActor;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public abstract class FragmentVideoPageActorBinding extends ViewDataBinding {
  @NonNull
  public final CommentsRecyclerView commentsLayout;

  /**
   * Typed only as View, so code that needs a specific widget class must cast it;
   * partialForbiddenErrorPlaceholder is typed the same way.
   */
  @NonNull
  public final View framePageLoading;

  @NonNull
  public final FrameLayout frameVideoCatalogItemThumbnail;

  @NonNull
  public final ImageView imageLikeIcon;

  @NonNull
  public final ImageView imageVideoCatalogItemPublishedAt;

  @NonNull
  public final LinearLayout linearPageContent;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Unlike the plain views, the nested bindings are marked nullable, so callers check for null
   * before reaching into them.
   */
  @Nullable
  public final PartialCommentsDeleteIndicatorBinding partialCommentsDeleteIndicator;

  @Nullable
  public final PartialCommentsEditBinding partialCommentsEdit;

  @NonNull
  public final View partialForbiddenErrorPlaceholder;

  @NonNull
  public final RelativeLayout relativeVideoCatalogItemPublishedAt;

  @NonNull
  public final StatefullDraweeView simpledraweeVideoCatalogItemThumbnail;

  @NonNull
  public final SwipyRefreshLayout swipyCommentsRefreshLayout;

  @NonNull
  public final TextView textVideoCatalogItemDescription;

  @NonNull
  public final TextView textVideoCatalogItemPublishedAtTime;

  @NonNull
  public final TextView textVideoCatalogItemTitle;

  /**
   * The item last stored by the subclass's setItem; null until one is stored.
   */
  @Bindable
  protected VideoCatalogItem mItem;

  @Bindable
  protected VideoPageActor mItemParent;

  /**
   * A variable separate from the commentsLayout field, though of the same type. Setting it never
   * changes commentsLayout, which is final.
   */
  @Bindable
  protected CommentsRecyclerView mCommentsView;

  /**
   * Several parameters share a type: the two ImageViews, the two plain Views and the three
   * TextViews at the end. Passing them in another order still compiles but fills the wrong fields,
   * so the subclass must keep this order.
   */
  protected FragmentVideoPageActorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommentsRecyclerView commentsLayout, View framePageLoading,
      FrameLayout frameVideoCatalogItemThumbnail, ImageView imageLikeIcon,
      ImageView imageVideoCatalogItemPublishedAt, LinearLayout linearPageContent,
      NestedScrollView nestedScrollView,
      PartialCommentsDeleteIndicatorBinding partialCommentsDeleteIndicator,
      PartialCommentsEditBinding partialCommentsEdit, View partialForbiddenErrorPlaceholder,
      RelativeLayout relativeVideoCatalogItemPublishedAt,
      StatefullDraweeView simpledraweeVideoCatalogItemThumbnail,
      SwipyRefreshLayout swipyCommentsRefreshLayout, TextView textVideoCatalogItemDescription,
      TextView textVideoCatalogItemPublishedAtTime, TextView textVideoCatalogItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentsLayout = commentsLayout;
    this.framePageLoading = framePageLoading;
    this.frameVideoCatalogItemThumbnail = frameVideoCatalogItemThumbnail;
    this.imageLikeIcon = imageLikeIcon;
    this.imageVideoCatalogItemPublishedAt = imageVideoCatalogItemPublishedAt;
    this.linearPageContent = linearPageContent;
    this.nestedScrollView = nestedScrollView;
    this.partialCommentsDeleteIndicator = partialCommentsDeleteIndicator;
    this.partialCommentsEdit = partialCommentsEdit;
    this.partialForbiddenErrorPlaceholder = partialForbiddenErrorPlaceholder;
    this.relativeVideoCatalogItemPublishedAt = relativeVideoCatalogItemPublishedAt;
    this.simpledraweeVideoCatalogItemThumbnail = simpledraweeVideoCatalogItemThumbnail;
    this.swipyCommentsRefreshLayout = swipyCommentsRefreshLayout;
    this.textVideoCatalogItemDescription = textVideoCatalogItemDescription;
    this.textVideoCatalogItemPublishedAtTime = textVideoCatalogItemPublishedAtTime;
    this.textVideoCatalogItemTitle = textVideoCatalogItemTitle;
  }

  /**
   * Abstract, so the subclass decides how a stored item reaches the views; getItem returns only
   * the stored field.
   */
  public abstract void setItem(@Nullable VideoCatalogItem item);

  @Nullable
  public VideoCatalogItem getItem() {
    return mItem;
  }

  /**
   * Abstract like setItem; getItemParent returns whatever the subclass stored in mItemParent.
   */
  public abstract void setItemParent(@Nullable VideoPageActor itemParent);

  @Nullable
  public VideoPageActor getItemParent() {
    return mItemParent;
  }

  public abstract void setCommentsView(@Nullable CommentsRecyclerView commentsView);

  @Nullable
  public CommentsRecyclerView getCommentsView() {
    return mCommentsView;
  }

  /**
   * Delegates with DataBindingUtil's default component to the deprecated overload, which does the
   * inflation.
   */
  @NonNull
  public static FragmentVideoPageActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoPageActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentVideoPageActorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_page_actor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoPageActorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoPageActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is in no hierarchy until the
    // caller adds it.
    return (FragmentVideoPageActorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_page_actor, null, false, component);
  }

  @NonNull
  public static FragmentVideoPageActorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoPageActorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view of this layout instead of inflating it again.
    return (FragmentVideoPageActorBinding)bind(component, view, R.layout.fragment_video_page_actor);
  }
}
