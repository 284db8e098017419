/*
 * Declares the binding for a catalog group-title row. It holds a RelativeLayout and a TextView
 * from the layout, the bound title item and a navigation actor. Static factories either inflate
 * that layout or attach to an already inflated view. Overloads without a component pass
 * DataBindingUtil's default component to the overload that takes one. Subclasses decide how
 * setting the item or parent updates the views.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;

public abstract class PartialGeneralCatalogTitleItemBinding extends ViewDataBinding {

    @Bindable
    protected com.garnetec.core.mvna.actorviews.GeneralCatalogActorView.TitleGeneralCatalogItem mItem;
    @Bindable
    protected com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor mItemParent;
    @NonNull
    public final android.widget.RelativeLayout relativeGeneralCatalogTitleItem;
    @NonNull
    public final android.widget.TextView textItemGroupTitle;
    /**
     * The views arrive already located from the inflated layout; _localFieldCount is the number of
     * observable slots the subclass registers.
     */
    protected PartialGeneralCatalogTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout relativeGeneralCatalogTitleItem
        , android.widget.TextView textItemGroupTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relativeGeneralCatalogTitleItem = relativeGeneralCatalogTitleItem;
        this.textItemGroupTitle = textItemGroupTitle;
    }
    /**
     * Implementations choose whether a new value triggers a rebind.
     */
    public abstract void setItem(@Nullable com.garnetec.core.mvna.actorviews.GeneralCatalogActorView.TitleGeneralCatalogItem Item);
    public abstract void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor ItemParent);

    @Nullable
    public com.garnetec.core.mvna.actorviews.GeneralCatalogActorView.TitleGeneralCatalogItem getItem() {
        return mItem;
    }

    @Nullable
    public com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor getItemParent() {
        return mItemParent;
    }

    // inflate
    @NonNull
    public static PartialGeneralCatalogTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }
    @NonNull
    @Deprecated
    public static PartialGeneralCatalogTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the title-item layout under root, attaching it only when
        // attachToRoot is true, and returns its binding cast to this type.
        return (PartialGeneralCatalogTitleItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.partial_general_catalog_title_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PartialGeneralCatalogTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }
    @NonNull
    @Deprecated
    public static PartialGeneralCatalogTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the caller must add the returned root view to a
        // container itself.
        return (PartialGeneralCatalogTitleItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.partial_general_catalog_title_item, null, false, bindingComponent);
    }

    // bind
    @NonNull
    public static PartialGeneralCatalogTitleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());

    }
    @Deprecated
    @NonNull
    public static PartialGeneralCatalogTitleItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that was already inflated from the title-item layout, using that layout id
        // to build the binding.
        return (PartialGeneralCatalogTitleItemBinding)bind(bindingComponent, view, R.layout.partial_general_catalog_title_item);
    }


}
