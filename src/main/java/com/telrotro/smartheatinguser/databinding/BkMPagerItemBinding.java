/*
 * Holds the views of one bk_m_pager_item page, the round image and the status text. The factories
 * inflate R.layout.bk_m_pager_item or bind to a view already inflated from it. Each one ends in a
 * ViewDataBinding helper for that layout id, and the non-deprecated overloads only supply the
 * default component.
 */
package com.telrotro.smartheatinguser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheatinguser.R;

import view.RoundImageView;

/**
 * Views of one bk_m_pager_item page: the picture and the status text over it.
 */
public abstract class BkMPagerItemBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView bkMPagerItemImage;
    @NonNull
    public final TextView bkMPagerItemStatus;

    /**
     * The subclass passes the image and the status text already cast from its slot array; both are
     * stored unchanged in final fields.
     */
    public BkMPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundImageView bkMPagerItemImage,
        TextView bkMPagerItemStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bkMPagerItemImage = bkMPagerItemImage;
        this.bkMPagerItemStatus = bkMPagerItemStatus;
    }

    @NonNull
    public static BkMPagerItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When a parent container is given with attachToRoot false, the page gets layout
        // parameters from that container but is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BkMPagerItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The helper uses the bk_m_pager_item layout id to build the matching binding.
        return ViewDataBinding.<BkMPagerItemBinding>inflateInternal(inflater, R.layout.bk_m_pager_item, root, attachToRoot, component);
    }

    @NonNull
    public static BkMPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller is responsible for adding the page
        // view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BkMPagerItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<BkMPagerItemBinding>inflateInternal(inflater, R.layout.bk_m_pager_item, null, false, component);
    }

    public static BkMPagerItemBinding bind(@NonNull View view) {
        // Binds to a root that was already inflated from bk_m_pager_item, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BkMPagerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the helper is cast to this abstract type.
        return (BkMPagerItemBinding)bind(component, view, R.layout.bk_m_pager_item);
    }
}
