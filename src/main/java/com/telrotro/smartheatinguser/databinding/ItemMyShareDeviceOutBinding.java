/*
 * Wraps a row layout with a single text view, kept in tvName, and offers static inflate and bind
 * factories. Every factory routes to a ViewDataBinding helper with the row's layout resource, and
 * uses DataBindingUtil's default component when none is given.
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

/**
 * Views of one row of the people this user shared controllers with.
 */
public abstract class ItemMyShareDeviceOutBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;

    /**
     * Only one view is taken, so the subclass passes exactly one slot. _localFieldCount goes
     * straight to ViewDataBinding.
     */
    public ItemMyShareDeviceOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }

    @NonNull
    public static ItemMyShareDeviceOutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMyShareDeviceOutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root gives layout parameters, and attachToRoot decides whether the row is also added to
        // it as a child.
        return ViewDataBinding.<ItemMyShareDeviceOutBinding>inflateInternal(inflater, R.layout.item_my_share_device_out, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMyShareDeviceOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMyShareDeviceOutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemMyShareDeviceOutBinding>inflateInternal(inflater, R.layout.item_my_share_device_out, null, false, component);
    }

    public static ItemMyShareDeviceOutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyShareDeviceOutBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of this row layout for the cast to hold.
        return (ItemMyShareDeviceOutBinding)bind(component, view, R.layout.item_my_share_device_out);
    }
}
