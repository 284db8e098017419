/*
 * Data binding for the fragment_gemba_post_page_actor layout. It holds that layout's views as
 * final fields and three bindable variables: a post item, the page actor that owns it, and a
 * comments list view. Callers get an instance through the static inflate or bind factories, which
 * hand the layout id to ViewDataBinding's inflation or binding helpers. The setters are abstract,
 * so a concrete subclass implements them, while the getters here only read back the protected
 * fields.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;
import com.garnetec.core.controls.comments.CommentsRecyclerView;
import com.garnetec.core.dal.dto.GembaFeedPostItem;
import com.garnetec.core.mvna.navigationactors.GembaPostPageActor;
import com.facebook.drawee.view.SimpleDraweeView;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public abstract class FragmentGembaPostPageActorBinding extends ViewDataBinding {
    @NonNull
    public final CommentsRecyclerView commentsLayout;

    @NonNull
    public final View framePageLoading;

    @NonNull
    public final ImageView imageLikeIcon;

    @NonNull
    public final SimpleDraweeView imageUserProfileIcon;

    /**
     * Unlike the two partial fields below, this included toolbar is held as a plain View, so its
     * children are not exposed through this class.
     */
    @NonNull
    public final View includeInternalToolbar;

    @NonNull
    public final LinearLayout linearAttachmentLayout;

    @NonNull
    public final LinearLayout linearPageContent;

    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * This included layout is held as its own binding type rather than a View, so its child views
     * are reached through that nested binding.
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
    public final TextView textGemboFeedItemAuthor;

    @NonNull
    public final TextView textGemboFeedItemTitle;

    @NonNull
    public final TextView textReadCount;

    @NonNull
    public final TextView textSocialFeedItemPublishedAtTime;

    @Bindable
    protected GembaFeedPostItem mItem;

    @Bindable
    protected GembaPostPageActor mItemParent;

    @Bindable
    protected CommentsRecyclerView mCommentsView;

    /**
     * Only the generated subclass calls this protected constructor, passing each view it found in
     * the inflated hierarchy. The fields are final, so the constructor fixes every view reference
     * for the binding's lifetime.
     */
    protected FragmentGembaPostPageActorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                CommentsRecyclerView commentsLayout, View framePageLoading, ImageView imageLikeIcon,
                                                SimpleDraweeView imageUserProfileIcon, View includeInternalToolbar,
                                                LinearLayout linearAttachmentLayout, LinearLayout linearPageContent,
                                                NestedScrollView nestedScrollView,
                                                PartialCommentsDeleteIndicatorBinding partialCommentsDeleteIndicator,
                                                PartialCommentsEditBinding partialCommentsEdit, View partialForbiddenErrorPlaceholder,
                                                SwipyRefreshLayout swipyCommentsRefreshLayout, TextView textGemboFeedItemAuthor,
                                                TextView textGemboFeedItemTitle, TextView textReadCount,
                                                TextView textSocialFeedItemPublishedAtTime) {

        // Java requires the super call first. It hands the component, root view and local field
        // count to ViewDataBinding before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.commentsLayout = commentsLayout;
        this.framePageLoading = framePageLoading;
        this.imageLikeIcon = imageLikeIcon;
        this.imageUserProfileIcon = imageUserProfileIcon;
        this.includeInternalToolbar = includeInternalToolbar;
        this.linearAttachmentLayout = linearAttachmentLayout;
        this.linearPageContent = linearPageContent;
        this.nestedScrollView = nestedScrollView;
        this.partialCommentsDeleteIndicator = partialCommentsDeleteIndicator;
        this.partialCommentsEdit = partialCommentsEdit;
        this.partialForbiddenErrorPlaceholder = partialForbiddenErrorPlaceholder;
        this.swipyCommentsRefreshLayout = swipyCommentsRefreshLayout;
        this.textGemboFeedItemAuthor = textGemboFeedItemAuthor;
        this.textGemboFeedItemTitle = textGemboFeedItemTitle;
        this.textReadCount = textReadCount;
        this.textSocialFeedItemPublishedAtTime = textSocialFeedItemPublishedAtTime;
    }

    /**
     * Abstract because the subclass owns how a new item is stored and which bound expressions it
     * refreshes.
     */
    public abstract void setItem(@Nullable GembaFeedPostItem item);

    /**
     * Returns the stored field directly, so it is null before setItem has run.
     */
    @Nullable
    public GembaFeedPostItem getItem() {
        return mItem;
    }

    public abstract void setItemParent(@Nullable GembaPostPageActor itemParent);

    @Nullable
    public GembaPostPageActor getItemParent() {
        return mItemParent;
    }

    public abstract void setCommentsView(@Nullable CommentsRecyclerView commentsView);

    @Nullable
    public CommentsRecyclerView getCommentsView() {
        return mCommentsView;
    }

    @NonNull
    public static FragmentGembaPostPageActorBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {

        // Delegates to the four-argument overload with DataBindingUtil's default component, so
        // every non-deprecated inflate shares one code path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGembaPostPageActorBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        // When attachToRoot is true, the inflated view is added to root. When it is false, root
        // can still supply the new view's layout parameters.
        return ViewDataBinding.<FragmentGembaPostPageActorBinding>inflateInternal(inflater,
                R.layout.fragment_gemba_post_page_actor, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGembaPostPageActorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGembaPostPageActorBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {

        // Inflates with a null parent and attachToRoot false, so the returned root is detached and
        // has no parent-derived layout parameters until the caller adds it.
        return ViewDataBinding.<FragmentGembaPostPageActorBinding>inflateInternal(inflater,
                R.layout.fragment_gemba_post_page_actor, null, false, component);
    }

    @NonNull
    public static FragmentGembaPostPageActorBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, rather than creating one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGembaPostPageActorBinding bind(@NonNull View view,
                                                         @Nullable Object component) {

        // The inherited bind returns a general ViewDataBinding, so the result is cast to this
        // layout's binding type.
        return (FragmentGembaPostPageActorBinding)bind(component, view,
                R.layout.fragment_gemba_post_page_actor);
    }
}
