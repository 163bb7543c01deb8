/*
 * Gives access to the item_my_devices_empty layout through a binding that has no view fields.
 * Callers can inflate that layout or bind to an already inflated root. Each route reaches a
 * ViewDataBinding helper keyed by R.layout.item_my_devices_empty, and the non-deprecated overloads
 * only add the default component.
 */
package com.telrotro.smartheatinguser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheatinguser.R;

/**
 * Binding of the item_my_devices_empty layout, which has no views with ids.
 */
public abstract class ItemMyDevicesEmptyBinding extends ViewDataBinding {
    /**
     * Only the root and the component go to the parent; there are no views to keep.
     */
    public ItemMyDevicesEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemMyDevicesEmptyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component; with attachToRoot false the parent supplies only layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMyDevicesEmptyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The helper inflates item_my_devices_empty and returns its binding.
        return ViewDataBinding.<ItemMyDevicesEmptyBinding>inflateInternal(inflater, R.layout.item_my_devices_empty, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMyDevicesEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must add the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMyDevicesEmptyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemMyDevicesEmptyBinding>inflateInternal(inflater, R.layout.item_my_devices_empty, null, false, component);
    }

    public static ItemMyDevicesEmptyBinding bind(@NonNull View view) {
        // Binds an existing root from item_my_devices_empty using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyDevicesEmptyBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the helper's result to this abstract type.
        return (ItemMyDevicesEmptyBinding)bind(component, view, R.layout.item_my_devices_empty);
    }
}
