/*
 * Holds the views of one item_bind_device row: the three text views and the selection image.
 * Callers either inflate R.layout.item_bind_device or bind an existing root. Each route goes
 * through a ViewDataBinding helper for that layout id. Each non-deprecated overload differs from a
 * deprecated one only by adding DataBindingUtil.getDefaultComponent().
 */
package com.telrotro.smartheatinguser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheatinguser.R;

/**
 * Views of one found controller: name, serial number, IP address and the selection mark.
 */
public abstract class ItemBindDeviceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSelected;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;

    /**
     * The parameters arrive in the order image, then the three texts, and each one is stored in
     * its final field.
     */
    public ItemBindDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivSelected,
        TextView tv1,
        TextView tv2,
        TextView tv3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelected = ivSelected;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
    }

    @NonNull
    public static ItemBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // For a row placed in a container, passing the container with attachToRoot false gives the
        // row layout parameters without adding it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The helper inflates item_bind_device and builds the binding that matches that layout id.
        return ViewDataBinding.<ItemBindDeviceBinding>inflateInternal(inflater, R.layout.item_bind_device, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root has no parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemBindDeviceBinding>inflateInternal(inflater, R.layout.item_bind_device, null, false, component);
    }

    public static ItemBindDeviceBinding bind(@NonNull View view) {
        // Wraps a view already inflated from item_bind_device instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBindDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the helper's binding to this abstract type.
        return (ItemBindDeviceBinding)bind(component, view, R.layout.item_bind_device);
    }
}
