/*
 * Gives typed, final references to nine views of the ac_bind_device layout: three Buttons, two
 * LinearLayouts, an ImageView, a RecyclerView, a BraceTitle and a TextView. It also provides the
 * static inflate and bind entry points. Each inflate overload delegates until it reaches
 * ViewDataBinding.inflateInternal with R.layout.ac_bind_device. Each bind overload reaches
 * ViewDataBinding.bind with the same id, and the result is cast to this type. Fields are assigned
 * once in the constructor.
 */
package com.telrotro.smartheatinguser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheatinguser.R;

import view.BraceTitle;

public abstract class AcBindDeviceBinding extends ViewDataBinding {
    @NonNull
    public final Button btnBind;
    @NonNull
    public final Button btnRetry;
    @NonNull
    public final Button btnScan;
    @NonNull
    public final ImageView ivHint;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    public final BraceTitle title;
    @NonNull
    public final TextView tvMsg;

    /**
     * Parameters are ordered alphabetically by field name. A subclass must pass views in exactly
     * this order: with three Buttons and two LinearLayouts sharing types, a swapped pair still
     * compiles but wires the wrong view to a field.
     */
    public AcBindDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnBind, Button btnRetry, Button btnScan, ImageView ivHint, LinearLayout llBottom,
        LinearLayout llEmpty, androidx.recyclerview.widget.RecyclerView recycler, BraceTitle title,
        TextView tvMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBind = btnBind;
        this.btnRetry = btnRetry;
        this.btnScan = btnScan;
        this.ivHint = ivHint;
        this.llBottom = llBottom;
        this.llEmpty = llEmpty;
        this.recycler = recycler;
        this.title = title;
        this.tvMsg = tvMsg;
    }

    @NonNull
    public static AcBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component from DataBindingUtil, then takes the same path as the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates ac_bind_device under root, attaching it only when attachToRoot is true, and
        // returns its binding.
        return ViewDataBinding.<AcBindDeviceBinding>inflateInternal(inflater, R.layout.ac_bind_device, root, attachToRoot, component);
    }

    @NonNull
    public static AcBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes no parent and false, so the returned root is detached and lacks parent-derived
        // layout params until the caller adds it somewhere.
        return ViewDataBinding.<AcBindDeviceBinding>inflateInternal(inflater, R.layout.ac_bind_device, null, false, component);
    }

    public static AcBindDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcBindDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows whatever ViewDataBinding.bind resolves for this layout id.
        return (AcBindDeviceBinding)bind(component, view, R.layout.ac_bind_device);
    }
}
