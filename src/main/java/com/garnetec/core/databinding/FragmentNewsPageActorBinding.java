/*
 * Abstract binding for the news page layout. It holds public final references to the layout's
 * views, including two nested bindings for included layouts, and three bindable variables. The
 * constructor only stores the views it receives; a subclass supplies the variable setters and the
 * update logic. The static inflate and bind methods create or attach an instance for
 * R.layout.fragment_news_page_actor through ViewDataBinding, using the default binding component
 * unless one is passed.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;
import com.garnetec.core.controls.comments.CommentsNestedScrollView;
import com.garnetec.core.controls.comments.CommentsRecyclerView;
import com.garnetec.core.dal.dto.NewsCatalogItem;
import com.garnetec.core.mvna.navigationactors.NewsPageActor;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public abstract class FragmentNewsPageActorBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;

    public final CollapsingToolbarLayout collapsingToolbarLayout;

    public final CommentsRecyclerView commentsLayout;

    public final FlexboxLayout flexboxTagsContainer;

    public final View framePageLoading;

    public final ImageView imageAddToFavorites;

    public final SimpleDraweeView imageHeaderBackground;

    public final ImageView imageLikeIcon;

    public final ImageView imageNewsPagePublishedAt;

    public final Toolbar includeInternalToolbar;

    public final RelativeLayout layoutAddToFavorites;

    public final LinearLayout linearAttachmentLayout;

    public final CommentsNestedScrollView nestedScrollView;

    /**
     * A binding object rather than a plain view, because this part of the screen comes from an
     * included layout with its own bindings. partialCommentsEdit below is the same kind.
     */
    public final PartialCommentsDeleteIndicatorBinding partialCommentsDeleteIndicator;

    public final PartialCommentsEditBinding partialCommentsEdit;

    public final View partialForbiddenErrorPlaceholder;

    public final RelativeLayout relativeNewsPagePublishedAt;

    public final SwipyRefreshLayout swipyCommentsRefreshLayout;

    public final TextView textLikeCount;

    public final TextView textNewsPagePublishedAtTime;

    public final TextView textNewsPageTitle;

    public final ImageView viewImageScrim;

    public final View viewStatusBarShadow;

    public final WebView webHtmlView;

    /**
     * Read by getItem. Only subclasses assign it, through their setItem implementation.
     */
    @Bindable
    protected NewsCatalogItem mItem;

    /**
     * Read by getItemParent. Only subclasses assign it, through setItemParent.
     */
    @Bindable
    protected NewsPageActor mItemParent;

    /**
     * Read by getCommentsView. This is a bound variable that is separate from the commentsLayout
     * view field, although both have the same type.
     */
    @Bindable
    protected CommentsRecyclerView mCommentsView;

    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observable slots the subclass
     * may register. All view arguments are stored without checks, so their order must match the
     * subclass's call.
     */
    protected FragmentNewsPageActorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
        CommentsRecyclerView commentsLayout, FlexboxLayout flexboxTagsContainer, View framePageLoading,
        ImageView imageAddToFavorites, SimpleDraweeView imageHeaderBackground, ImageView imageLikeIcon,
        ImageView imageNewsPagePublishedAt, Toolbar includeInternalToolbar,
        RelativeLayout layoutAddToFavorites, LinearLayout linearAttachmentLayout,
        CommentsNestedScrollView nestedScrollView,
        PartialCommentsDeleteIndicatorBinding partialCommentsDeleteIndicator,
        PartialCommentsEditBinding partialCommentsEdit, View partialForbiddenErrorPlaceholder,
        RelativeLayout relativeNewsPagePublishedAt, SwipyRefreshLayout swipyCommentsRefreshLayout,
        TextView textLikeCount, TextView textNewsPagePublishedAtTime, TextView textNewsPageTitle,
        ImageView viewImageScrim, View viewStatusBarShadow, WebView webHtmlView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.commentsLayout = commentsLayout;
        this.flexboxTagsContainer = flexboxTagsContainer;
        this.framePageLoading = framePageLoading;
        this.imageAddToFavorites = imageAddToFavorites;
        this.imageHeaderBackground = imageHeaderBackground;
        this.imageLikeIcon = imageLikeIcon;
        this.imageNewsPagePublishedAt = imageNewsPagePublishedAt;
        this.includeInternalToolbar = includeInternalToolbar;
        this.layoutAddToFavorites = layoutAddToFavorites;
        this.linearAttachmentLayout = linearAttachmentLayout;
        this.nestedScrollView = nestedScrollView;
        this.partialCommentsDeleteIndicator = partialCommentsDeleteIndicator;
        this.partialCommentsEdit = partialCommentsEdit;
        this.partialForbiddenErrorPlaceholder = partialForbiddenErrorPlaceholder;
        this.relativeNewsPagePublishedAt = relativeNewsPagePublishedAt;
        this.swipyCommentsRefreshLayout = swipyCommentsRefreshLayout;
        this.textLikeCount = textLikeCount;
        this.textNewsPagePublishedAtTime = textNewsPagePublishedAtTime;
        this.textNewsPageTitle = textNewsPageTitle;
        this.viewImageScrim = viewImageScrim;
        this.viewStatusBarShadow = viewStatusBarShadow;
        this.webHtmlView = webHtmlView;
    }

    /**
     * Declared abstract so the layout-specific subclass decides how a new item is stored and
     * applied to the views.
     */
    public abstract void setItem(@Nullable NewsCatalogItem Item);

    @Nullable
    public NewsCatalogItem getItem() {
        return mItem;
    }

    public abstract void setItemParent(@Nullable NewsPageActor ItemParent);

    @Nullable
    public NewsPageActor getItemParent() {
        return mItemParent;
    }

    public abstract void setCommentsView(@Nullable CommentsRecyclerView CommentsView);

    @Nullable
    public CommentsRecyclerView getCommentsView() {
        return mCommentsView;
    }

    @NonNull
    public static FragmentNewsPageActorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component that DataBindingUtil currently holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNewsPageActorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root, attaching it only when attachToRoot is true, and returns
        // the binding created for it.
        return (FragmentNewsPageActorBinding)ViewDataBinding.<FragmentNewsPageActorBinding>inflateInternal(inflater, R.layout.fragment_news_page_actor, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNewsPageActorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNewsPageActorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment. The caller must add the returned root view to
        // a hierarchy itself.
        return (FragmentNewsPageActorBinding)ViewDataBinding.<FragmentNewsPageActorBinding>inflateInternal(inflater, R.layout.fragment_news_page_actor, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_news_page_actor, using the default component.
     */
    public static FragmentNewsPageActorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNewsPageActorBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id on the given view and casts it to this type.
        return (FragmentNewsPageActorBinding)bind(component, view, R.layout.fragment_news_page_actor);
    }
}
