/*
 * Holds the nine views of the general catalog icon item layout together with two bindable
 * variables, the catalog item and its parent navigation actor. The constructor receives the views
 * from a concrete subclass and fixes them, while the abstract setters leave storing the variables
 * and rebinding to that subclass. The static inflate and bind helpers all resolve to
 * R.layout.partial_general_catalog_icon_item through ViewDataBinding. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.garnetec.core.dal.dto.GeneralCatalogItem;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

public abstract class PartialGeneralCatalogIconItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageAddToFavorites;
    @NonNull
    public final RelativeLayout layoutAddToFavorites;
    @NonNull
    public final RelativeLayout relativeIconBlock;
    @NonNull
    public final RelativeLayout relativeItemBlock;
    @NonNull
    public final RelativeLayout relativeTextBlock;
    /**
     * A StatefullDraweeView rather than a plain drawee, so callers can reach its own methods
     * without casting.
     */
    @NonNull
    public final StatefullDraweeView simpledraweeItemIcon;
    @NonNull
    public final TextView textItemSubtitle;
    @NonNull
    public final TextView textItemTitle;
    /**
     * A plain View, so anything it shows comes from its background or size rather than content.
     */
    @NonNull
    public final View viewTagIndicator;
    /**
     * Bindable, so the layout reads it and change notifications carry its BR id; only the subclass
     * setter writes it.
     */
    @Bindable
    protected GeneralCatalogItem mItem;
    /**
     * Typed as the base actor, so any navigation actor subtype can be bound as parent.
     */
    @Bindable
    protected BaseNavigationActor mItemParent;

    /**
     * _localFieldCount is the number of observable slots the subclass may register; all nine view
     * references are final and set only here.
     */
    protected PartialGeneralCatalogIconItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageAddToFavorites, RelativeLayout layoutAddToFavorites, RelativeLayout relativeIconBlock,
        RelativeLayout relativeItemBlock, RelativeLayout relativeTextBlock, StatefullDraweeView simpledraweeItemIcon,
        TextView textItemSubtitle, TextView textItemTitle, View viewTagIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageAddToFavorites = imageAddToFavorites;
        this.layoutAddToFavorites = layoutAddToFavorites;
        this.relativeIconBlock = relativeIconBlock;
        this.relativeItemBlock = relativeItemBlock;
        this.relativeTextBlock = relativeTextBlock;
        this.simpledraweeItemIcon = simpledraweeItemIcon;
        this.textItemSubtitle = textItemSubtitle;
        this.textItemTitle = textItemTitle;
        this.viewTagIndicator = viewTagIndicator;
    }

    /**
     * Left abstract because the subclass owns the dirty flags that storing the item must set
     * before requesting a rebind.
     */
    public abstract void setItem(@Nullable GeneralCatalogItem Item);

    @Nullable
    public GeneralCatalogItem getItem() {
        return mItem;
    }

    public abstract void setItemParent(@Nullable BaseNavigationActor ItemParent);

    @Nullable
    public BaseNavigationActor getItemParent() {
        return mItemParent;
    }

    @NonNull
    public static PartialGeneralCatalogIconItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so adapters resolve as for other layouts.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PartialGeneralCatalogIconItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.partial_general_catalog_icon_item; when attachToRoot is false root
        // only supplies layout parameters.
        return (PartialGeneralCatalogIconItemBinding) ViewDataBinding.<PartialGeneralCatalogIconItemBinding>inflateInternal(inflater, R.layout.partial_general_catalog_icon_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PartialGeneralCatalogIconItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PartialGeneralCatalogIconItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Null parent and false, so the caller must attach the returned root view.
        return (PartialGeneralCatalogIconItemBinding) ViewDataBinding.<PartialGeneralCatalogIconItemBinding>inflateInternal(inflater, R.layout.partial_general_catalog_icon_item, null, false, bindingComponent);
    }

    @NonNull
    public static PartialGeneralCatalogIconItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PartialGeneralCatalogIconItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing view, checked against this layout id, without inflating anything.
        return (PartialGeneralCatalogIconItemBinding)bind(bindingComponent, view, R.layout.partial_general_catalog_icon_item);
    }
}
