/*
 * Declares the binding for one video catalog row, whose views include a stateful thumbnail, title,
 * description, a published-time block and like and comment icons. It keeps the bound video item
 * and the catalog actor that owns the list and exposes them through getters. The setters are
 * abstract, so a subclass controls how changes reach the views. Static inflate and bind methods
 * create or attach a binding for the partial_video_catalog_item layout, using the default binding
 * component unless one is passed.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;
import com.garnetec.core.controls.StatefullDraweeView;
import com.garnetec.core.dal.dto.VideoCatalogItem;
import com.garnetec.core.mvna.navigationactors.VideoCatalogActor;

public abstract class PartialVideoCatalogItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameVideoCatalogItemThumbnail;
    @NonNull
    public final ImageView imageCommentsIcon;
    @NonNull
    public final ImageView imageLikeIcon;
    @NonNull
    public final ImageView imageVideoCatalogItemPublishedAt;
    @NonNull
    public final RelativeLayout relativeVideoCatalogItemPublishedAt;
    @NonNull
    public final StatefullDraweeView simpledraweeVideoCatalogItemThumbnail;
    @NonNull
    public final TextView textVideoCatalogItemDescription;
    @NonNull
    public final TextView textVideoCatalogItemPublishedAtTime;
    @NonNull
    public final TextView textVideoCatalogItemTitle;

    /**
     * Null until setItem runs; protected so the subclass's setter can store the value that getItem
     * returns.
     */
    @Bindable
    protected VideoCatalogItem mItem;
    /**
     * Holds the owning catalog actor; like mItem it is written only by subclass code and read back
     * by getItemParent.
     */
    @Bindable
    protected VideoCatalogActor mItemParent;

    /**
     * Each view parameter is a view already found in the inflated layout; _localFieldCount tells
     * ViewDataBinding how many observable slots to reserve.
     */
    protected PartialVideoCatalogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout frameVideoCatalogItemThumbnail, ImageView imageCommentsIcon,
        ImageView imageLikeIcon, ImageView imageVideoCatalogItemPublishedAt,
        RelativeLayout relativeVideoCatalogItemPublishedAt,
        StatefullDraweeView simpledraweeVideoCatalogItemThumbnail,
        TextView textVideoCatalogItemDescription, TextView textVideoCatalogItemPublishedAtTime,
        TextView textVideoCatalogItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameVideoCatalogItemThumbnail = frameVideoCatalogItemThumbnail;
        this.imageCommentsIcon = imageCommentsIcon;
        this.imageLikeIcon = imageLikeIcon;
        this.imageVideoCatalogItemPublishedAt = imageVideoCatalogItemPublishedAt;
        this.relativeVideoCatalogItemPublishedAt = relativeVideoCatalogItemPublishedAt;
        this.simpledraweeVideoCatalogItemThumbnail = simpledraweeVideoCatalogItemThumbnail;
        this.textVideoCatalogItemDescription = textVideoCatalogItemDescription;
        this.textVideoCatalogItemPublishedAtTime = textVideoCatalogItemPublishedAtTime;
        this.textVideoCatalogItemTitle = textVideoCatalogItemTitle;
    }

    /**
     * Abstract, so passing null or a new item affects the views only as the implementing subclass
     * decides.
     */
    public abstract void setItem(@Nullable VideoCatalogItem Item);

    @Nullable
    public VideoCatalogItem getItem() {
        return mItem;
    }

    public abstract void setItemParent(@Nullable VideoCatalogActor ItemParent);

    @Nullable
    public VideoCatalogActor getItemParent() {
        return mItemParent;
    }

    /**
     * Falls back to the default binding component; when attachToRoot is true the inflated row is
     * added to root.
     */
    @NonNull
    public static PartialVideoCatalogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PartialVideoCatalogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal returning the binding registered for
        // partial_video_catalog_item.
        return (PartialVideoCatalogItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.partial_video_catalog_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PartialVideoCatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PartialVideoCatalogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and no attachment, so the inflated row has no parent layout
        // parameters until the caller places it.
        return (PartialVideoCatalogItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.partial_video_catalog_item, null, false, bindingComponent);
    }

    /**
     * For a row view that already exists, such as a recycled list item, this binds without
     * inflating again.
     */
    public static PartialVideoCatalogItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PartialVideoCatalogItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Resolves the binding through the layout id, so the view must come from
        // partial_video_catalog_item for the cast to hold.
        return (PartialVideoCatalogItemBinding)bind(bindingComponent, view, R.layout.partial_video_catalog_item);
    }
}
