/*
 * Keeps typed references to the title and three text views of a personal-details screen. Every
 * inflate overload reaches ViewDataBinding.inflateInternal with R.layout.ac_personal. Every bind
 * overload reaches the library bind call for an existing tree of that layout. Overloads without a
 * component use DataBindingUtil's default one. Views are stored by the constructor and not filled
 * by this class, so the phone text has to be set by the owning screen.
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

import view.BraceTitle;

/**
 * Views of the ac_personal layout: the account phone and the notification phone row.
 */
public abstract class AcPersonalBinding extends ViewDataBinding {
    @NonNull
    public final BraceTitle title;
    @NonNull
    public final TextView tvPhone;
    /**
     * The notify row and its reminder are separate views, each with its own slot in the
     * implementation.
     */
    @NonNull
    public final TextView tvPhoneNotify;
    @NonNull
    public final TextView tvPhoneNotifyRemind;

    public AcPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BraceTitle title,
        TextView tvPhone,
        TextView tvPhoneNotify,
        TextView tvPhoneNotifyRemind) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.tvPhone = tvPhone;
        this.tvPhoneNotify = tvPhoneNotify;
        this.tvPhoneNotifyRemind = tvPhoneNotifyRemind;
    }

    @NonNull
    public static AcPersonalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component; attachToRoot true places the tree inside root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcPersonalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AcPersonalBinding>inflateInternal(inflater, R.layout.ac_personal, root, attachToRoot, component);
    }

    @NonNull
    public static AcPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcPersonalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Detached inflation with no parent: layout_ attributes on the root element are not
        // applied.
        return ViewDataBinding.<AcPersonalBinding>inflateInternal(inflater, R.layout.ac_personal, null, false, component);
    }

    public static AcPersonalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcPersonalBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from ac_personal for this cast to be valid.
        return (AcPersonalBinding)bind(component, view, R.layout.ac_personal);
    }
}
