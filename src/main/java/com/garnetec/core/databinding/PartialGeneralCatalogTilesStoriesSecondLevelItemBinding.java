/*
 * Holds the three views of the partial_general_catalog_tiles_stories_second_level_item layout,
 * with a stories tile item and its first-level parent as bindable variables. Its shape matches the
 * plain second-level tile binding, but the item type is GeneralCatalogTilesStoriesSecondLevelItem
 * and every factory uses the stories layout id. Inflate and bind overloads without a component
 * delegate to the overloads that take DataBindingUtil's default component. Those overloads call
 * inflateInternal or bind and cast the result to this type.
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

public abstract class PartialGeneralCatalogTilesStoriesSecondLevelItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout linearCardContainer;
    @NonNull
    public final SimpleDraweeView simpledraweeItemIcon;
    @NonNull
    public final TextView textItemTitle;
    /**
     * The stories tile bound to the views, returned unchanged by getItem.
     */
    @Bindable
    protected GeneralCatalogTilesActorView.GeneralCatalogTilesStoriesSecondLevelItem mItem;
    /**
     * The parent first-level item, returned unchanged by getItemParent.
     */
    @Bindable
    protected GeneralCatalogTilesActorView.GeneralCatalogTilesFirstLevelItem mItemParent;

    /**
     * The three view references arrive already located in the inflated layout and are stored here
     * for direct access.
     */
    protected PartialGeneralCatalogTilesStoriesSecondLevelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout linearCardContainer, SimpleDraweeView simpledraweeItemIcon, TextView textItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearCardContainer = linearCardContainer;
        this.simpledraweeItemIcon = simpledraweeItemIcon;
        this.textItemTitle = textItemTitle;
    }
    /**
     * Left abstract, so storing the item and refreshing the views is up to the concrete binding.
     */
    public abstract void setItem(@Nullable GeneralCatalogTilesActorView.GeneralCatalogTilesStoriesSecondLevelItem Item);
    @Nullable
    public GeneralCatalogTilesActorView.GeneralCatalogTilesStoriesSecondLevelItem getItem() {
        return mItem;
    }
    public abstract void setItemParent(@Nullable GeneralCatalogTilesActorView.GeneralCatalogTilesFirstLevelItem ItemParent);
    @Nullable
    public GeneralCatalogTilesActorView.GeneralCatalogTilesFirstLevelItem getItemParent() {
        return mItemParent;
    }
    @NonNull
    public static PartialGeneralCatalogTilesStoriesSecondLevelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PartialGeneralCatalogTilesStoriesSecondLevelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PartialGeneralCatalogTilesStoriesSecondLevelItemBinding)inflateInternal(inflater, R.layout.partial_general_catalog_tiles_stories_second_level_item, root, attachToRoot, component);
    }
    @NonNull
    public static PartialGeneralCatalogTilesStoriesSecondLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PartialGeneralCatalogTilesStoriesSecondLevelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, so the new view has no parent and no container layout parameters.
        return (PartialGeneralCatalogTilesStoriesSecondLevelItemBinding)inflateInternal(inflater, R.layout.partial_general_catalog_tiles_stories_second_level_item, null, false, component);
    }
    /**
     * Binds an existing view of this layout using the default component; a binding of another type
     * fails the cast.
     */
    public static PartialGeneralCatalogTilesStoriesSecondLevelItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PartialGeneralCatalogTilesStoriesSecondLevelItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (PartialGeneralCatalogTilesStoriesSecondLevelItemBinding)bind(component, view, R.layout.partial_general_catalog_tiles_stories_second_level_item);
    }
}
