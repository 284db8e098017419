/*
 * Declares the shared shape of the photo catalog card binding: ten view references plus two
 * bindable variables, a PhotoCatalogItem to show and a PhotoCatalogActor that handles it.
 * Subclasses implement the abstract setters to mark views dirty. The static inflate and bind
 * helpers tie the binding to R.layout.partial_photo_catalog_item, and the forms without a
 * component fall back to DataBindingUtil's default component. Getters return whatever was last
 * stored, which may be null.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;
import com.garnetec.core.controls.StatefullDraweeView;

public abstract class PartialPhotoCatalogItemBinding extends ViewDataBinding {

    /**
     * Returned as is by getItem; a subclass writes it in setItem before scheduling a rebind.
     */
    @Bindable
    protected com.garnetec.core.dal.dto.PhotoCatalogItem mItem;
    /**
     * The card uses this actor, together with mItem, for click navigation, the child count and the
     * bottom margin.
     */
    @Bindable
    protected com.garnetec.core.mvna.navigationactors.PhotoCatalogActor mItemParent;
    /**
     * The view fields are final and assigned once, from the views the subclass located in the
     * layout.
     */
    public final FrameLayout flPciMarginBottom;
    public final FrameLayout framePhotoCatalogItemPhoto;
    public final LinearLayout groupPhotoCatalogItemChildCount;
    public final ImageView imagePhotoCatalogItemPublishedAt;
    public final RelativeLayout relativePhotoCatalogItemPublishedAt;
    public final StatefullDraweeView simpledraweePhotoCatalogItemPhoto;
    public final TextView textPhotoCatalogItemChildCount;
    public final TextView textPhotoCatalogItemPublishedAtTime;
    public final TextView textPhotoCatalogItemSubtitle;
    public final TextView textPhotoCatalogItemTitle;

    protected PartialPhotoCatalogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flPciMarginBottom, FrameLayout framePhotoCatalogItemPhoto,
        LinearLayout groupPhotoCatalogItemChildCount, ImageView imagePhotoCatalogItemPublishedAt,
        RelativeLayout relativePhotoCatalogItemPublishedAt,
        StatefullDraweeView simpledraweePhotoCatalogItemPhoto, TextView textPhotoCatalogItemChildCount,
        TextView textPhotoCatalogItemPublishedAtTime, TextView textPhotoCatalogItemSubtitle,
        TextView textPhotoCatalogItemTitle) {
        // _localFieldCount tells the base class how many variables may be observed for changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.flPciMarginBottom = flPciMarginBottom;
        this.framePhotoCatalogItemPhoto = framePhotoCatalogItemPhoto;
        this.groupPhotoCatalogItemChildCount = groupPhotoCatalogItemChildCount;
        this.imagePhotoCatalogItemPublishedAt = imagePhotoCatalogItemPublishedAt;
        this.relativePhotoCatalogItemPublishedAt = relativePhotoCatalogItemPublishedAt;
        this.simpledraweePhotoCatalogItemPhoto = simpledraweePhotoCatalogItemPhoto;
        this.textPhotoCatalogItemChildCount = textPhotoCatalogItemChildCount;
        this.textPhotoCatalogItemPublishedAtTime = textPhotoCatalogItemPublishedAtTime;
        this.textPhotoCatalogItemSubtitle = textPhotoCatalogItemSubtitle;
        this.textPhotoCatalogItemTitle = textPhotoCatalogItemTitle;
    }

    public abstract void setItem(@Nullable com.garnetec.core.dal.dto.PhotoCatalogItem Item);

    @Nullable
    public com.garnetec.core.dal.dto.PhotoCatalogItem getItem() {
        return mItem;
    }

    public abstract void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.PhotoCatalogActor ItemParent);

    @Nullable
    public com.garnetec.core.mvna.navigationactors.PhotoCatalogActor getItemParent() {
        return mItemParent;
    }

    @NonNull
    public static PartialPhotoCatalogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the card layout under root, attaching it only when attachToRoot is true, and
        // returns its binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PartialPhotoCatalogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<PartialPhotoCatalogItemBinding>inflateInternal(inflater
            , R.layout.partial_photo_catalog_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PartialPhotoCatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PartialPhotoCatalogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and returns the root view unattached.
        return ViewDataBinding.<PartialPhotoCatalogItemBinding>inflateInternal(inflater
            , R.layout.partial_photo_catalog_item, null, false, bindingComponent);
    }
    public static PartialPhotoCatalogItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PartialPhotoCatalogItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view; the cast expects that view to come from
        // partial_photo_catalog_item.
        return (PartialPhotoCatalogItemBinding)bind(bindingComponent, view, R.layout.partial_photo_catalog_item);
    }
}
