/*
 * Holds the views of the login screen and offers the ways to get such a binding, either by
 * inflating R.layout.activity_login or by attaching to a view already inflated from it. Each
 * factory ends in a ViewDataBinding helper that builds the binding for that layout id. Each
 * non-deprecated overload delegates to a deprecated one and adds only
 * DataBindingUtil.getDefaultComponent() as the component.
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

/**
 * Views of the activity_login layout (log in with an SMS code): phone and code inputs, the
 * send-code control, the login button and the links to password login and password reset.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final Button acLoginOk;
    @NonNull
    public final ClearEditText acLoginPhone;
    @NonNull
    public final ClearEditText acLoginPsw;
    @NonNull
    public final BraceTitle title;
    @NonNull
    public final TextView tvForgetPsw;
    @NonNull
    public final TextView tvPsw;
    @NonNull
    public final TextView tvSend;

    /**
     * Receives the views the subclass has already found and cast from its slot array, in this
     * parameter order, and stores each one in its final field.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button acLoginOk,
        ClearEditText acLoginPhone,
        ClearEditText acLoginPsw,
        BraceTitle title,
        TextView tvForgetPsw,
        TextView tvPsw,
        TextView tvSend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acLoginOk = acLoginOk;
        this.acLoginPhone = acLoginPhone;
        this.acLoginPsw = acLoginPsw;
        this.title = title;
        this.tvForgetPsw = tvForgetPsw;
        this.tvPsw = tvPsw;
        this.tvSend = tvSend;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters and the caller adds the view itself.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the layout is inflated unattached and
        // without parent layout parameters.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        // For a view that was already inflated from activity_login, this wraps it instead of
        // inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The helper binds against the activity_login layout id, and the result is cast to this
        // abstract type.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
