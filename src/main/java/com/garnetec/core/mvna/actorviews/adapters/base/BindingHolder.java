/*
 * Ties a RecyclerView view holder to the data-binding object of its row layout, using the
 * binding's root view as itemView so delegates set variables through getBinding().
 */
package com.garnetec.core.mvna.actorviews.adapters.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingHolder<VB extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private VB mBinding;

    public static <VB extends ViewDataBinding> BindingHolder<VB> newInstance(int layoutRes,
                                                                             LayoutInflater inflater,
                                                                             ViewGroup parent,
                                                                             boolean attachToParent) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutRes, parent, attachToParent);
        // The cast to VB is unchecked, so the VB a caller picks must match the binding class
        // generated for layoutRes.
        return new BindingHolder<VB>((VB) binding);
    }

    public BindingHolder(VB binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public VB getBinding() {
        return mBinding;
    }
}
