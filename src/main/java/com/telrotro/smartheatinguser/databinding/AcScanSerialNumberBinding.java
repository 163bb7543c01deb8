/*
 * Holds the views of the serial-number screen and the model they display. setViewModel is left to
 * the concrete subclass, which stores the model in mViewModel and schedules a rebind. getViewModel
 * reads the same field. The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.ac_scan_serial_number, and the bind overloads wrap an existing tree of that layout.
 * Overloads without a component argument use DataBindingUtil's default one.
 */
package com.telrotro.smartheatinguser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheatinguser.R;

import login.model.ScanSerialNumberModel;
import view.BraceTitle;
import view.ClearEditText;

/**
 * Views of the ac_scan_serial_number layout and its one variable, viewModel: the serial number
 * input shows viewModel.code, and the scan and save controls call viewModel.click(1) and
 * viewModel.click(2).
 */
public abstract class AcScanSerialNumberBinding extends ViewDataBinding {
    /**
     * Shows viewModel.code but does not write typed text back to it, so the entered value has to
     * be read from this view or set on code by the model.
     */
    @NonNull
    public final ClearEditText etSerialNumber;
    @NonNull
    public final BraceTitle title;

    /**
     * Written only through setViewModel; it stays null until a model is set, and while it is null
     * the input is blank and the clicks do nothing.
     */
    @Bindable
    protected ScanSerialNumberModel mViewModel;

    public AcScanSerialNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ClearEditText etSerialNumber,
        BraceTitle title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSerialNumber = etSerialNumber;
        this.title = title;
    }

    /**
     * The concrete version also marks the model dirty and requests a rebind, so the view refreshes
     * on a later pass rather than during the call.
     */
    public abstract void setViewModel(@Nullable ScanSerialNumberModel viewModel);

    /**
     * Returns whatever was last set, including null.
     */
    @Nullable
    public ScanSerialNumberModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AcScanSerialNumberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot true adds the tree to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcScanSerialNumberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AcScanSerialNumberBinding>inflateInternal(inflater, R.layout.ac_scan_serial_number, root, attachToRoot, component);
    }

    @NonNull
    public static AcScanSerialNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcScanSerialNumberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Detached inflation; layout_ attributes on the root element are not applied without a
        // parent.
        return ViewDataBinding.<AcScanSerialNumberBinding>inflateInternal(inflater, R.layout.ac_scan_serial_number, null, false, component);
    }

    public static AcScanSerialNumberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcScanSerialNumberBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view inflated from ac_scan_serial_number.
        return (AcScanSerialNumberBinding)bind(component, view, R.layout.ac_scan_serial_number);
    }
}
