/*
 * Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter, 2.x API), which the registry
 * does not serve. Own code written from the app's callers; only the members the app uses.
 */
package com.donkingliang.groupedadapter.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder of every row of a grouped list; with data binding on it also keeps the row's binding.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private ViewDataBinding mBinding;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    /**
     * The row's binding, or null when the adapter does not use data binding.
     */
    public ViewDataBinding getBinding() {
        return mBinding;
    }
}
