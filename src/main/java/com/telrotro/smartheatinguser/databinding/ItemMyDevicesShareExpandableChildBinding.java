/*
 * Gives typed access to four views of one child row, an image and three text views, through static
 * entry points. These either inflate the row layout or attach to one already inflated. Every
 * overload routes to ViewDataBinding's inflateInternal or bind with the child layout resource, and
 * those without a component argument pass DataBindingUtil's default component. The constructor
 * only stores the views it is given.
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
 * Views of one received controller: online dot, name, serial number and the accept control.
 */
public abstract class ItemMyDevicesShareExpandableChildBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivOnline;
    @NonNull
    public final TextView tvId;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSelected;

    /**
     * Views are taken in the order ivOnline, tvId, tvName, tvSelected. A subclass passing the
     * three text views in another order would fill the wrong fields without any error.
     */
    public ItemMyDevicesShareExpandableChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivOnline,
        TextView tvId,
        TextView tvName,
        TextView tvSelected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivOnline = ivOnline;
        this.tvId = tvId;
        this.tvName = tvName;
        this.tvSelected = tvSelected;
    }

    @NonNull
    public static ItemMyDevicesShareExpandableChildBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMyDevicesShareExpandableChildBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding for the new row root. With attachToRoot true, the row is added to
        // the given parent instead of that parent only supplying layout parameters.
        return ViewDataBinding.<ItemMyDevicesShareExpandableChildBinding>inflateInternal(inflater, R.layout.item_my_devices_share_expandable_child, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMyDevicesShareExpandableChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMyDevicesShareExpandableChildBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemMyDevicesShareExpandableChildBinding>inflateInternal(inflater, R.layout.item_my_devices_share_expandable_child, null, false, component);
    }

    public static ItemMyDevicesShareExpandableChildBinding bind(@NonNull View view) {
        // Uses the default component, which stays null unless one was set through
        // DataBindingUtil.setDefaultComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyDevicesShareExpandableChildBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMyDevicesShareExpandableChildBinding)bind(component, view, R.layout.item_my_devices_share_expandable_child);
    }
}
