/*
 * Gives typed, final references to five views of the ac_bind_notify layout, two of them
 * ClearEditText fields, plus the static factories for the binding. The inflate overloads all
 * funnel into ViewDataBinding.inflateInternal with R.layout.ac_bind_notify. The bind overloads
 * funnel into ViewDataBinding.bind with the same id, and the result is cast to this type. The
 * constructor stores each view once, and the fields are final afterwards.
 */
package com.telrotro.smartheatinguser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheatinguser.R;

import view.BraceTitle;
import view.ClearEditText;

public abstract class AcBindNotifyBinding extends ViewDataBinding {
    @NonNull
    public final Button btnOk;
    @NonNull
    public final ClearEditText etCode;
    @NonNull
    public final ClearEditText etPhone;
    @NonNull
    public final BraceTitle title;
    @NonNull
    public final TextView tvSend;

    /**
     * Parameters run in alphabetical field order. etCode and etPhone are adjacent and share the
     * ClearEditText type, so passing them the other way round compiles but swaps the two inputs.
     */
    public AcBindNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnOk, ClearEditText etCode, ClearEditText etPhone, BraceTitle title,
        TextView tvSend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.title = title;
        this.tvSend = tvSend;
    }

    @NonNull
    public static AcBindNotifyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, then defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcBindNotifyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates ac_bind_notify into root and attaches it there only if attachToRoot is true.
        return ViewDataBinding.<AcBindNotifyBinding>inflateInternal(inflater, R.layout.ac_bind_notify, root, attachToRoot, component);
    }

    @NonNull
    public static AcBindNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcBindNotifyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment, leaving the caller to place getRoot() in a
        // container.
        return ViewDataBinding.<AcBindNotifyBinding>inflateInternal(inflater, R.layout.ac_bind_notify, null, false, component);
    }

    public static AcBindNotifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcBindNotifyBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for an existing view through this layout's id and casts it to this
        // type.
        return (AcBindNotifyBinding)bind(component, view, R.layout.ac_bind_notify);
    }
}
