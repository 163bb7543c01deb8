/*
 * Keeps typed references to the title, refresh wrapper and list of an inflated layout. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.ac_my_share_device. Every
 * bind overload wraps an already inflated tree through the library bind call with the same layout
 * id. The overloads without a component argument use DataBindingUtil's default one. The
 * constructor only stores the views handed over by the concrete subclass.
 */
package com.telrotro.smartheatinguser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telrotro.smartheatinguser.R;

import view.BraceTitle;

/**
 * Views of the ac_my_share_device layout: the title and the pull-to-refresh device list.
 */
public abstract class AcMyShareDeviceBinding extends ViewDataBinding {
    /**
     * Nothing here sets an adapter, a layout manager or a refresh listener, so the code that owns
     * this binding has to do that before the list shows anything or the pull gesture does
     * anything.
     */
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final SwipeRefreshLayout swipe;
    @NonNull
    public final BraceTitle title;

    public AcMyShareDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recycler,
        SwipeRefreshLayout swipe,
        BraceTitle title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.swipe = swipe;
        this.title = title;
    }

    @NonNull
    public static AcMyShareDeviceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is added here and the four-argument overload inflates;
        // attachToRoot decides whether root receives the new tree.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcMyShareDeviceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AcMyShareDeviceBinding>inflateInternal(inflater, R.layout.ac_my_share_device, root, attachToRoot, component);
    }

    @NonNull
    public static AcMyShareDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcMyShareDeviceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Null parent and false: the tree comes back detached, and the root element's layout_
        // attributes are not applied.
        return ViewDataBinding.<AcMyShareDeviceBinding>inflateInternal(inflater, R.layout.ac_my_share_device, null, false, component);
    }

    public static AcMyShareDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcMyShareDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view inflated from ac_my_share_device; the cast relies on that.
        return (AcMyShareDeviceBinding)bind(component, view, R.layout.ac_my_share_device);
    }
}
