/*
 * Abstract binding for a contact catalog row: it keeps final references to eight views of
 * R.layout.partial_contact_catalog_item and two bindable variables, the row's UserProfileItem and
 * a BaseNavigationActor parent. A subclass supplies the two setters, and the getters just return
 * the stored fields. Callers get an instance from the static inflate methods, which build the view
 * tree from the layout, or from bind, which attaches to a view that is already inflated. Each
 * short overload adds DataBindingUtil.getDefaultComponent() and calls the overload that takes a
 * component.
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
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class PartialContactCatalogItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageAddToFavorites;

    @NonNull
    public final SimpleDraweeView imageUserProfileIcon;

    @NonNull
    public final ImageView imageUserProfileStatusIcon;

    @NonNull
    public final RelativeLayout layoutAddToFavorites;

    @NonNull
    public final RelativeLayout relativeUserProfileIcon;

    @NonNull
    public final RelativeLayout relativeUserProfileStatusIconLayout;

    @NonNull
    public final TextView userProfileNames;

    @NonNull
    public final TextView userProfileWorks;

    /**
     * Filled by the subclass setter and returned unchanged by getItemParent; null is allowed.
     */
    @Bindable
    protected BaseNavigationActor mItemParent;

    @Bindable
    protected UserProfileItem mItem;

    /**
     * Receives the views the subclass has already located and stores them unchanged;
     * _localFieldCount is handed to ViewDataBinding as the number of observable slots the subclass
     * may register.
     */
    protected PartialContactCatalogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageAddToFavorites, SimpleDraweeView imageUserProfileIcon, ImageView imageUserProfileStatusIcon,
        RelativeLayout layoutAddToFavorites, RelativeLayout relativeUserProfileIcon,
        RelativeLayout relativeUserProfileStatusIconLayout, TextView userProfileNames, TextView userProfileWorks) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageAddToFavorites = imageAddToFavorites;
        this.imageUserProfileIcon = imageUserProfileIcon;
        this.imageUserProfileStatusIcon = imageUserProfileStatusIcon;
        this.layoutAddToFavorites = layoutAddToFavorites;
        this.relativeUserProfileIcon = relativeUserProfileIcon;
        this.relativeUserProfileStatusIconLayout = relativeUserProfileStatusIconLayout;
        this.userProfileNames = userProfileNames;
        this.userProfileWorks = userProfileWorks;
    }

    public abstract void setItemParent(@Nullable BaseNavigationActor ItemParent);

    @Nullable
    public BaseNavigationActor getItemParent() {
        return mItemParent;
    }

    public abstract void setItem(@Nullable UserProfileItem Item);

    @Nullable
    public UserProfileItem getItem() {
        return mItem;
    }

    @NonNull
    public static PartialContactCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PartialContactCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the row layout and returns its binding; with attachToRoot false, root only
        // supplies layout parameters and the row is not added to it.
        return (PartialContactCatalogItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.partial_contact_catalog_item, root, attachToRoot, component);
    }

    @NonNull
    public static PartialContactCatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PartialContactCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the returned root view gets no layout
        // parameters from any container.
        return (PartialContactCatalogItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.partial_contact_catalog_item, null, false, component);
    }

    public static PartialContactCatalogItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PartialContactCatalogItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Attaches to a view already inflated from R.layout.partial_contact_catalog_item instead
        // of inflating a new tree; the cast relies on that layout.
        return (PartialContactCatalogItemBinding)bind(component, view, R.layout.partial_contact_catalog_item);
    }
}
