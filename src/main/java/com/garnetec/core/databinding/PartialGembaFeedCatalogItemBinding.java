/*
 * Holds the seven views of the Gemba feed catalog item layout together with two bindable
 * variables, the post item and its parent actor. The views are fixed once in the constructor,
 * while setting the variables is left to a concrete subclass. The static inflate and bind helpers
 * all resolve to R.layout.partial_gemba_feed_catalog_item through ViewDataBinding. The overloads
 * without a component fall back to DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;
import com.garnetec.core.dal.dto.GembaFeedPostItem;
import com.garnetec.core.mvna.navigationactors.GembaFeedActor;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class PartialGembaFeedCatalogItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageCommentsIcon;
    @NonNull
    public final ImageView imageLikeIcon;
    @NonNull
    public final SimpleDraweeView imageUserProfileIcon;
    @NonNull
    public final LinearLayout linearAttachmentLayout;
    @NonNull
    public final TextView textGemboFeedItemAuthor;
    @NonNull
    public final TextView textGemboFeedItemTitle;
    @NonNull
    public final TextView textSocialFeedItemPublishedAtTime;
    /**
     * Marked bindable so the layout can read it and change notifications carry its BR id; the
     * subclass setter writes it.
     */
    @Bindable
    protected GembaFeedPostItem mItem;
    /**
     * The actor the item belongs to; kept as a separate variable so one actor can be shared by
     * many rows.
     */
    @Bindable
    protected GembaFeedActor mItemParent;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass may register;
     * the views arrive already looked up and are never reassigned.
     */
    protected PartialGembaFeedCatalogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageCommentsIcon, ImageView imageLikeIcon, SimpleDraweeView imageUserProfileIcon,
        LinearLayout linearAttachmentLayout, TextView textGemboFeedItemAuthor, TextView textGemboFeedItemTitle,
        TextView textSocialFeedItemPublishedAtTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageCommentsIcon = imageCommentsIcon;
        this.imageLikeIcon = imageLikeIcon;
        this.imageUserProfileIcon = imageUserProfileIcon;
        this.linearAttachmentLayout = linearAttachmentLayout;
        this.textGemboFeedItemAuthor = textGemboFeedItemAuthor;
        this.textGemboFeedItemTitle = textGemboFeedItemTitle;
        this.textSocialFeedItemPublishedAtTime = textSocialFeedItemPublishedAtTime;
    }

    /**
     * The subclass implementation stores the value and queues a rebind; getItem only returns what
     * was last stored.
     */
    public abstract void setItem(@Nullable GembaFeedPostItem Item);

    @Nullable
    public GembaFeedPostItem getItem() {
        return mItem;
    }

    public abstract void setItemParent(@Nullable GembaFeedActor ItemParent);

    @Nullable
    public GembaFeedActor getItemParent() {
        return mItemParent;
    }

    @NonNull
    public static PartialGembaFeedCatalogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the app-wide default component, so binding adapters resolve the same way as for
        // layouts inflated elsewhere.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PartialGembaFeedCatalogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false the root only supplies layout parameters and the caller must add
        // the view itself.
        return (PartialGembaFeedCatalogItemBinding) ViewDataBinding.<PartialGembaFeedCatalogItemBinding>inflateInternal(inflater, R.layout.partial_gemba_feed_catalog_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PartialGembaFeedCatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PartialGembaFeedCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the inflated view has no parent layout parameters and
        // is not attached.
        return (PartialGembaFeedCatalogItemBinding) ViewDataBinding.<PartialGembaFeedCatalogItemBinding>inflateInternal(inflater, R.layout.partial_gemba_feed_catalog_item, null, false, bindingComponent);
    }

    @NonNull
    public static PartialGembaFeedCatalogItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PartialGembaFeedCatalogItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view, checked against this layout id, instead of inflating a
        // new one.
        return (PartialGembaFeedCatalogItemBinding)bind(bindingComponent, view, R.layout.partial_gemba_feed_catalog_item);
    }
}
