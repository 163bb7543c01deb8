/*
 * Holds the six views of one device row inside a group. These are the online image, the name, the
 * edit image, the serial text, the text whose field is tvSelected and the share selection image.
 * Callers inflate R.layout.item_my_devices_expandable_child or bind a view already inflated from
 * it, and each route ends in a ViewDataBinding helper for that layout id. Each non-deprecated
 * overload adds only the default component.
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
 * Views of one controller in a group: online dot, name, edit icon, serial number, the switch
 * control and the share selection mark.
 */
public abstract class ItemMyDevicesExpandableChildBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final ImageView ivOnline;
    @NonNull
    public final ImageView ivSelectedShare;
    @NonNull
    public final TextView tvId;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSelected;

    /**
     * The parameters arrive as the three images and then the three texts, in alphabetical field
     * order, and each one is stored in its final field.
     */
    public ItemMyDevicesExpandableChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivEdit,
        ImageView ivOnline,
        ImageView ivSelectedShare,
        TextView tvId,
        TextView tvName,
        TextView tvSelected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEdit = ivEdit;
        this.ivOnline = ivOnline;
        this.ivSelectedShare = ivSelectedShare;
        this.tvId = tvId;
        this.tvName = tvName;
        this.tvSelected = tvSelected;
    }

    @NonNull
    public static ItemMyDevicesExpandableChildBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // For a row placed in a list container, passing the container with attachToRoot false
        // gives layout parameters without adding the row.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMyDevicesExpandableChildBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The helper inflates the child layout and builds the binding for that layout id.
        return ViewDataBinding.<ItemMyDevicesExpandableChildBinding>inflateInternal(inflater, R.layout.item_my_devices_expandable_child, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMyDevicesExpandableChildBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root has no parent layout parameters until the
        // caller adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMyDevicesExpandableChildBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemMyDevicesExpandableChildBinding>inflateInternal(inflater, R.layout.item_my_devices_expandable_child, null, false, component);
    }

    public static ItemMyDevicesExpandableChildBinding bind(@NonNull View view) {
        // Wraps a view already inflated from the child layout rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyDevicesExpandableChildBinding bind(@NonNull View view, @Nullable Object component) {
        // The helper's binding is cast to this abstract type; the view is expected to come from
        // item_my_devices_expandable_child.
        return (ItemMyDevicesExpandableChildBinding)bind(component, view, R.layout.item_my_devices_expandable_child);
    }
}
