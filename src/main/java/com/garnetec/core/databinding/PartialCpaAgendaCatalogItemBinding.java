/*
 * Abstract binding for R.layout.partial_cpa_agenda_catalog_item, a layout that wraps an included
 * agenda row whose own binding is exposed as partialAgendaCatalogItem. It declares two bindable
 * variables, an AgendaCatalogItem and a BaseNavigationActor parent, with the setters left to a
 * subclass and the getters returning the stored fields. Static inflate and bind methods create or
 * attach the binding, and each short overload fills in DataBindingUtil.getDefaultComponent().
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
import com.garnetec.core.mvna.actorviews.adapters.dto.AgendaCatalogItem;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

public abstract class PartialCpaAgendaCatalogItemBinding extends ViewDataBinding {

    /**
     * Binding of the included partial_agenda_catalog_item layout; values reach the included views
     * through this child binding.
     */
    @NonNull
    public final PartialAgendaCatalogItemBinding partialAgendaCatalogItem;

    @Bindable
    protected AgendaCatalogItem mItem;

    @Bindable
    protected BaseNavigationActor mItemParent;

    /**
     * _localFieldCount is the number of observed slots, which in the subclass covers this child
     * binding as well as the two variables.
     */
    protected PartialCpaAgendaCatalogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PartialAgendaCatalogItemBinding partialAgendaCatalogItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.partialAgendaCatalogItem = partialAgendaCatalogItem;
    }

    public abstract void setItem(@Nullable AgendaCatalogItem Item);

    @Nullable
    public AgendaCatalogItem getItem() {
        return mItem;
    }

    public abstract void setItemParent(@Nullable BaseNavigationActor ItemParent);

    @Nullable
    public BaseNavigationActor getItemParent() {
        return mItemParent;
    }

    @NonNull
    public static PartialCpaAgendaCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PartialCpaAgendaCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters and the row is not added
        // to it.
        return (PartialCpaAgendaCatalogItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.partial_cpa_agenda_catalog_item, root, attachToRoot, component);
    }

    @NonNull
    public static PartialCpaAgendaCatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PartialCpaAgendaCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (PartialCpaAgendaCatalogItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.partial_cpa_agenda_catalog_item, null, false, component);
    }

    public static PartialCpaAgendaCatalogItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PartialCpaAgendaCatalogItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Attaches to a view already inflated from this layout rather than inflating a new one.
        return (PartialCpaAgendaCatalogItemBinding)bind(component, view, R.layout.partial_cpa_agenda_catalog_item);
    }
}
