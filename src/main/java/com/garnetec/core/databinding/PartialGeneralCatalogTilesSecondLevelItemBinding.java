/*
 * Declares the views and bindable variables of the partial_general_catalog_tiles_second_level_item
 * layout, plus the static factories that inflate or bind it. The three view fields are fixed at
 * construction. mItem and mItemParent are written by a concrete subclass's setters and read back
 * through the getters. Every factory ends in inflateInternal or bind with this layout's resource
 * id and casts the result to this type.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;
import com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class PartialGeneralCatalogTilesSecondLevelItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout linearCardContainer;
    @NonNull
    public final SimpleDraweeView simpledraweeItemIcon;
    @NonNull
    public final TextView textItemTitle;
    /**
     * The second-level tile shown by this layout. It is protected so that the subclass setter can
     * store it before requesting a rebind.
     */
    @Bindable
    protected GeneralCatalogTilesActorView.GeneralCatalogTilesSecondLevelItem mItem;
    /**
     * The first-level item that owns this tile; the subclass reads it for sizing and click
     * handling.
     */
    @Bindable
    protected GeneralCatalogTilesActorView.GeneralCatalogTilesFirstLevelItem mItemParent;

    /**
     * _localFieldCount is passed straight to ViewDataBinding as the number of observed variable
     * slots; the views arrive already located in the inflated layout.
     */
    protected PartialGeneralCatalogTilesSecondLevelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout linearCardContainer, SimpleDraweeView simpledraweeItemIcon, TextView textItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearCardContainer = linearCardContainer;
        this.simpledraweeItemIcon = simpledraweeItemIcon;
        this.textItemTitle = textItemTitle;
    }
    /**
     * Abstract so that the concrete binding can register for the item's property changes and set
     * its own dirty bits.
     */
    public abstract void setItem(@Nullable GeneralCatalogTilesActorView.GeneralCatalogTilesSecondLevelItem Item);
    @Nullable
    public GeneralCatalogTilesActorView.GeneralCatalogTilesSecondLevelItem getItem() {
        return mItem;
    }
    public abstract void setItemParent(@Nullable GeneralCatalogTilesActorView.GeneralCatalogTilesFirstLevelItem ItemParent);
    @Nullable
    public GeneralCatalogTilesActorView.GeneralCatalogTilesFirstLevelItem getItemParent() {
        return mItemParent;
    }
    @NonNull
    public static PartialGeneralCatalogTilesSecondLevelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PartialGeneralCatalogTilesSecondLevelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PartialGeneralCatalogTilesSecondLevelItemBinding)inflateInternal(inflater, R.layout.partial_general_catalog_tiles_second_level_item, root, attachToRoot, component);
    }
    @NonNull
    public static PartialGeneralCatalogTilesSecondLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PartialGeneralCatalogTilesSecondLevelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view gets no layout parameters from a container and is
        // not attached anywhere.
        return (PartialGeneralCatalogTilesSecondLevelItemBinding)inflateInternal(inflater, R.layout.partial_general_catalog_tiles_second_level_item, null, false, component);
    }
    /**
     * Meant for a view already inflated from this layout; if the returned binding is of another
     * type, the cast throws ClassCastException.
     */
    public static PartialGeneralCatalogTilesSecondLevelItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PartialGeneralCatalogTilesSecondLevelItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (PartialGeneralCatalogTilesSecondLevelItemBinding)bind(component, view, R.layout.partial_general_catalog_tiles_second_level_item);
    }
}
