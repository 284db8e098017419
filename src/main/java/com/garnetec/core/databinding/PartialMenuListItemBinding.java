/*
 * Declares the binding type for one menu list row. It exposes the icon SimpleDraweeView and the
 * badge TextView, and holds the menu list actor and the menu item as bindable variables with
 * getters and abstract setters. Static inflate and bind factories tie the type to layout
 * partial_menu_list_item. Overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent().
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

public abstract class PartialMenuListItemBinding extends ViewDataBinding {

    /**
     * The fields are protected so that the concrete binding's setters can write them, and both may
     * be null until set.
     */
    @Nullable
    @Bindable
    protected com.garnetec.core.mvna.navigationactors.MenuListActor mMenuListActor;
    @Nullable
    @Bindable
    protected com.garnetec.core.mvna.navigationactors.dto.MenuListActorObjects.MenuListItem mMenuItem;

    /**
     * The two views are passed in already located, and they are stored in public final fields for
     * direct access.
     */
    protected PartialMenuListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView simpledraweeMenuItemIcon
        , android.widget.TextView textMenuItemBadgeValue
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.simpledraweeMenuItemIcon = simpledraweeMenuItemIcon;
        this.textMenuItemBadgeValue = textMenuItemBadgeValue;
    }
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView simpledraweeMenuItemIcon;
    @NonNull
    public final android.widget.TextView textMenuItemBadgeValue;
    public abstract void setMenuListActor(@Nullable com.garnetec.core.mvna.navigationactors.MenuListActor MenuListActor);
    @Nullable
    public com.garnetec.core.mvna.navigationactors.MenuListActor getMenuListActor() {
        return mMenuListActor;
    }
    public abstract void setMenuItem(@Nullable com.garnetec.core.mvna.navigationactors.dto.MenuListActorObjects.MenuListItem MenuItem);
    @Nullable
    public com.garnetec.core.mvna.navigationactors.dto.MenuListActorObjects.MenuListItem getMenuItem() {
        return mMenuItem;
    }

    @NonNull
    public static PartialMenuListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root and attachToRoot keep their usual
        // LayoutInflater meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PartialMenuListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on partial_menu_list_item being bound to this type.
        return (PartialMenuListItemBinding)ViewDataBinding.<PartialMenuListItemBinding>inflateInternal(inflater, R.layout.partial_menu_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static PartialMenuListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PartialMenuListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and does not attach, so the caller must place getRoot() in the
        // hierarchy.
        return (PartialMenuListItemBinding)ViewDataBinding.<PartialMenuListItemBinding>inflateInternal(inflater, R.layout.partial_menu_list_item, null, false, component);
    }
    @NonNull
    public static PartialMenuListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PartialMenuListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view, which must have been inflated from partial_menu_list_item.
        return (PartialMenuListItemBinding)bind(component, view, R.layout.partial_menu_list_item);
    }
}
