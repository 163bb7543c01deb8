/*
 * Holds the four views of the expandable header layout as public final fields and offers static
 * factories that build an instance. Each inflate overload ends in ViewDataBinding.inflateInternal
 * for the header layout resource, and each bind overload ends in ViewDataBinding.bind for it.
 * Overloads without a component argument pass DataBindingUtil's default component, and the
 * concrete subclass decides which views fill the fields.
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
 * Views of a group header: group name, edit icon, expand/collapse text and arrow.
 */
public abstract class ItemMyDevicesExpandableHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRemind;

    /**
     * _localFieldCount is how many observable fields the subclass tracks. The views arrive already
     * found in the inflated tree and are stored unchanged.
     */
    public ItemMyDevicesExpandableHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivArrow,
        ImageView ivEdit,
        TextView tvName,
        TextView tvRemind) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.ivEdit = ivEdit;
        this.tvName = tvName;
        this.tvRemind = tvRemind;
    }

    @NonNull
    public static ItemMyDevicesExpandableHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMyDevicesExpandableHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters. When attachToRoot is true, the inflated view is also
        // added to root as a child.
        return ViewDataBinding.<ItemMyDevicesExpandableHeaderBinding>inflateInternal(inflater, R.layout.item_my_devices_expandable_header, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMyDevicesExpandableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMyDevicesExpandableHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<ItemMyDevicesExpandableHeaderBinding>inflateInternal(inflater, R.layout.item_my_devices_expandable_header, null, false, component);
    }

    public static ItemMyDevicesExpandableHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyDevicesExpandableHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated header layout, and the resource id selects which
        // binding class is built for it.
        return (ItemMyDevicesExpandableHeaderBinding)bind(component, view, R.layout.item_my_devices_expandable_header);
    }
}
