/*
 * Holds the message text view of the dialog layout and provides static factories that inflate that
 * layout or bind an existing root. Each factory reaches ViewDataBinding's inflateInternal or bind
 * with the dialog layout resource. The component defaults through DataBindingUtil when the caller
 * omits it.
 */
package com.telrotro.smartheatinguser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheatinguser.R;

/**
 * Views of the loading dialog: the message under the spinner.
 */
public abstract class LoadingDialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvMsg;

    /**
     * tvMsg is stored as given, while the base class keeps the root and _localFieldCount.
     */
    public LoadingDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMsg = tvMsg;
    }

    @NonNull
    public static LoadingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoadingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LoadingDialogLayoutBinding>inflateInternal(inflater, R.layout.loading_dialog_layout, root, attachToRoot, component);
    }

    @NonNull
    public static LoadingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates with no parent and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoadingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<LoadingDialogLayoutBinding>inflateInternal(inflater, R.layout.loading_dialog_layout, null, false, component);
    }

    public static LoadingDialogLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadingDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns a binding whose tvMsg is the dialog's message view, provided view is the root of
        // that layout.
        return (LoadingDialogLayoutBinding)bind(component, view, R.layout.loading_dialog_layout);
    }
}
