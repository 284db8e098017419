/*
 * Declares the binding type for the fragment_social_post_page_actor layout. It exposes public
 * references to the layout's views and its two included comment bindings, three bindable variables
 * with getters, and abstract setters that a concrete subclass implements. Static factories inflate
 * the layout or bind an existing view and cast the result to this type. Callers get an instance
 * from inflate or bind, then set the item, parent and comments view. The concrete subclass turns
 * those values into view updates.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;
import com.garnetec.core.controls.TextViewWithUriSupport;
import com.garnetec.core.controls.comments.CommentsRecyclerView;
import com.garnetec.core.dal.dto.SocialFeedPostItem;
import com.garnetec.core.mvna.navigationactors.SocialPostPageActor;
import com.facebook.drawee.view.SimpleDraweeView;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * Subclasses supply the setters; this class only holds views and the last values set.
 */
public abstract class FragmentSocialPostPageActorBinding extends ViewDataBinding {
  @NonNull
  public final CommentsRecyclerView commentsLayout;

  @NonNull
  public final View framePageLoading;

  @NonNull
  public final ImageView imageAddToFavorites;

  @NonNull
  public final ImageView imageLikeIcon;

  @NonNull
  public final SimpleDraweeView imageUserProfileIcon;

  @NonNull
  public final View includeInternalToolbar;

  @NonNull
  public final RelativeLayout layoutAddToFavorites;

  @NonNull
  public final LinearLayout linearAttachmentLayout;

  @NonNull
  public final LinearLayout linearPageContent;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Included layouts are exposed as their own binding objects rather than as plain views.
   */
  @NonNull
  public final PartialCommentsDeleteIndicatorBinding partialCommentsDeleteIndicator;

  @NonNull
  public final PartialCommentsEditBinding partialCommentsEdit;

  @NonNull
  public final View partialForbiddenErrorPlaceholder;

  @NonNull
  public final SwipyRefreshLayout swipyCommentsRefreshLayout;

  @NonNull
  public final TextView textSocialFeedItemPublishedAtTime;

  @NonNull
  public final TextViewWithUriSupport textSocialFeedItemSubtitle;

  @NonNull
  public final TextView textSocialFeedItemTitle;

  /**
   * Protected so that subclass setters can write the field directly. The matching getter returns
   * the last value set, or null before any set.
   */
  @Bindable
  protected SocialFeedPostItem mItem;

  @Bindable
  protected SocialPostPageActor mItemParent;

  @Bindable
  protected CommentsRecyclerView mCommentsView;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observed fields. The views are
   * stored exactly as passed, without any checks.
   */
  protected FragmentSocialPostPageActorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommentsRecyclerView commentsLayout, View framePageLoading,
      ImageView imageAddToFavorites, ImageView imageLikeIcon, SimpleDraweeView imageUserProfileIcon,
      View includeInternalToolbar, RelativeLayout layoutAddToFavorites,
      LinearLayout linearAttachmentLayout, LinearLayout linearPageContent,
      NestedScrollView nestedScrollView,
      PartialCommentsDeleteIndicatorBinding partialCommentsDeleteIndicator,
      PartialCommentsEditBinding partialCommentsEdit, View partialForbiddenErrorPlaceholder,
      SwipyRefreshLayout swipyCommentsRefreshLayout, TextView textSocialFeedItemPublishedAtTime,
      TextViewWithUriSupport textSocialFeedItemSubtitle, TextView textSocialFeedItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentsLayout = commentsLayout;
    this.framePageLoading = framePageLoading;
    this.imageAddToFavorites = imageAddToFavorites;
    this.imageLikeIcon = imageLikeIcon;
    this.imageUserProfileIcon = imageUserProfileIcon;
    this.includeInternalToolbar = includeInternalToolbar;
    this.layoutAddToFavorites = layoutAddToFavorites;
    this.linearAttachmentLayout = linearAttachmentLayout;
    this.linearPageContent = linearPageContent;
    this.nestedScrollView = nestedScrollView;
    this.partialCommentsDeleteIndicator = partialCommentsDeleteIndicator;
    this.partialCommentsEdit = partialCommentsEdit;
    this.partialForbiddenErrorPlaceholder = partialForbiddenErrorPlaceholder;
    this.swipyCommentsRefreshLayout = swipyCommentsRefreshLayout;
    this.textSocialFeedItemPublishedAtTime = textSocialFeedItemPublishedAtTime;
    this.textSocialFeedItemSubtitle = textSocialFeedItemSubtitle;
    this.textSocialFeedItemTitle = textSocialFeedItemTitle;
  }

  /**
   * Subclasses store the value and schedule a rebind; the getter below only reads the field.
   */
  public abstract void setItem(@Nullable SocialFeedPostItem Item);

  @Nullable
  public SocialFeedPostItem getItem() {
    return mItem;
  }

  public abstract void setItemParent(@Nullable SocialPostPageActor ItemParent);

  @Nullable
  public SocialPostPageActor getItemParent() {
    return mItemParent;
  }

  public abstract void setCommentsView(@Nullable CommentsRecyclerView CommentsView);

  @Nullable
  public CommentsRecyclerView getCommentsView() {
    return mCommentsView;
  }

  /**
   * Uses the default binding component. If attachToRoot is true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static FragmentSocialPostPageActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves the layout id and casts the result, so the layout must produce a binding of this
   * type.
   */
  @NonNull
  @Deprecated
  public static FragmentSocialPostPageActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSocialPostPageActorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_social_post_page_actor, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so layout parameters that would come from a parent
   * are not applied to the root.
   */
  @NonNull
  public static FragmentSocialPostPageActorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSocialPostPageActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSocialPostPageActorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_social_post_page_actor, null, false, component);
  }

  /**
   * Binds a view that has already been inflated from this layout, using the default component.
   */
  public static FragmentSocialPostPageActorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSocialPostPageActorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the generic result of ViewDataBinding.bind to this type for the given layout id.
    return (FragmentSocialPostPageActorBinding)bind(component, view, R.layout.fragment_social_post_page_actor);
  }
}
