/*
 * Keeps four views of the shared-group header layout, one image and three text views, in public
 * final fields for calling code to fill. Static inflate overloads create the layout, and bind
 * overloads wrap an existing root. Both end in ViewDataBinding helpers given the header layout
 * resource, with the default component filled in when none is passed.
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
 * Views of a received group header: group name, expand/collapse text and arrow, and the
 * editable share remark shown while expanded.
 */
public abstract class ItemMyDevicesShareExpandableHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRemind;
    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount is forwarded to ViewDataBinding, which uses it to size its tracking of
     * observable fields. The views are stored as given.
     */
    public ItemMyDevicesShareExpandableHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivArrow,
        TextView tvName,
        TextView tvRemind,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.tvName = tvName;
        this.tvRemind = tvRemind;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemMyDevicesShareExpandableHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMyDevicesShareExpandableHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component is passed through untyped. This overload and the two-argument one differ only
        // in the parent: this one can attach to root, the other never attaches.
        return ViewDataBinding.<ItemMyDevicesShareExpandableHeaderBinding>inflateInternal(inflater, R.layout.item_my_devices_share_expandable_header, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMyDevicesShareExpandableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMyDevicesShareExpandableHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and false, the view comes back unattached and without parent layout
        // parameters.
        return ViewDataBinding.<ItemMyDevicesShareExpandableHeaderBinding>inflateInternal(inflater, R.layout.item_my_devices_share_expandable_header, null, false, component);
    }

    public static ItemMyDevicesShareExpandableHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyDevicesShareExpandableHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the resource id yielding this header's binding class for the view.
        return (ItemMyDevicesShareExpandableHeaderBinding)bind(component, view, R.layout.item_my_devices_share_expandable_header);
    }
}
