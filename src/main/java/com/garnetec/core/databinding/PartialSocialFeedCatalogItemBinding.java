/*
 * Declares the binding for one social feed post row. It holds the row's views as public final
 * fields, keeps the bound post and its owning feed actor, and offers static factories that inflate
 * or bind the partial_social_feed_catalog_item layout. Setting the post or the actor is abstract,
 * so a concrete subclass decides how the views refresh, and the getters return whatever was last
 * stored.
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
import com.garnetec.core.dal.dto.SocialFeedPostItem;
import com.garnetec.core.mvna.navigationactors.SocialFeedActor;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class PartialSocialFeedCatalogItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageAddToFavorites;
    @NonNull
    public final ImageView imageCommentsIcon;
    @NonNull
    public final ImageView imageLikeIcon;
    @NonNull
    public final SimpleDraweeView imageUserProfileIcon;
    @NonNull
    public final RelativeLayout layoutAddToFavorites;
    @NonNull
    public final LinearLayout linearAttachmentLayout;
    @NonNull
    public final TextView textExpandButton;
    @NonNull
    public final TextView textSocialFeedItemPublishedAtTime;
    @NonNull
    public final TextViewWithUriSupport textSocialFeedItemSubtitle;
    @NonNull
    public final TextView textSocialFeedItemTitle;

    /**
     * Null until set; it is protected so a subclass's setItem can store the post that getItem
     * returns.
     */
    @Bindable
    protected SocialFeedPostItem mItem;
    /**
     * Protected for the same reason: the feed actor that getItemParent returns is stored by the
     * subclass's setter.
     */
    @Bindable
    protected SocialFeedActor mItemParent;

    /**
     * Receives the views already located in the inflated layout and keeps them; the local field
     * count goes to ViewDataBinding as the number of observable slots.
     */
    protected PartialSocialFeedCatalogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageAddToFavorites, ImageView imageCommentsIcon, ImageView imageLikeIcon,
        SimpleDraweeView imageUserProfileIcon, RelativeLayout layoutAddToFavorites,
        LinearLayout linearAttachmentLayout, TextView textExpandButton,
        TextView textSocialFeedItemPublishedAtTime, TextViewWithUriSupport textSocialFeedItemSubtitle,
        TextView textSocialFeedItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageAddToFavorites = imageAddToFavorites;
        this.imageCommentsIcon = imageCommentsIcon;
        this.imageLikeIcon = imageLikeIcon;
        this.imageUserProfileIcon = imageUserProfileIcon;
        this.layoutAddToFavorites = layoutAddToFavorites;
        this.linearAttachmentLayout = linearAttachmentLayout;
        this.textExpandButton = textExpandButton;
        this.textSocialFeedItemPublishedAtTime = textSocialFeedItemPublishedAtTime;
        this.textSocialFeedItemSubtitle = textSocialFeedItemSubtitle;
        this.textSocialFeedItemTitle = textSocialFeedItemTitle;
    }

    /**
     * Abstract: how a new post, or null, reaches the views is up to the implementing subclass.
     */
    public abstract void setItem(@Nullable SocialFeedPostItem Item);

    @Nullable
    public SocialFeedPostItem getItem() {
        return mItem;
    }

    public abstract void setItemParent(@Nullable SocialFeedActor ItemParent);

    @Nullable
    public SocialFeedActor getItemParent() {
        return mItemParent;
    }

    /**
     * Uses the default binding component; with attachToRoot false, root only supplies layout
     * parameters and the caller must add the view itself.
     */
    @NonNull
    public static PartialSocialFeedCatalogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PartialSocialFeedCatalogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the fixed layout and returns its binding; the cast relies on
        // that layout mapping to this binding type.
        return (PartialSocialFeedCatalogItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.partial_social_feed_catalog_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PartialSocialFeedCatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PartialSocialFeedCatalogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the row has no parent layout
        // parameters until it is added somewhere.
        return (PartialSocialFeedCatalogItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.partial_social_feed_catalog_item, null, false, bindingComponent);
    }

    /**
     * Wraps a view that was already inflated from this layout instead of inflating a new one.
     */
    public static PartialSocialFeedCatalogItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PartialSocialFeedCatalogItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for the given view by layout id and casts it to this
        // type.
        return (PartialSocialFeedCatalogItemBinding)bind(bindingComponent, view, R.layout.partial_social_feed_catalog_item);
    }
}
