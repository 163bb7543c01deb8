/*
 * Gives typed, final references to three views of the ac_about_us layout, a BraceTitle and two
 * TextViews, and offers the static entry points that produce such an object. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.ac_about_us, and both bind
 * overloads end in ViewDataBinding.bind with that same id. The layout id is therefore the one
 * value tying this type to its views. The view fields are set once, in the constructor, and cannot
 * be reassigned.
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

public abstract class AcAboutUsBinding extends ViewDataBinding {
    @NonNull
    public final BraceTitle title;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvVersion;

    /**
     * Stores views that a subclass has already located. _bindingComponent and _localFieldCount go
     * to ViewDataBinding unchanged.
     */
    public AcAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BraceTitle title, TextView tvTime, TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.tvTime = tvTime;
        this.tvVersion = tvVersion;
    }

    @NonNull
    public static AcAboutUsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the process-wide default component from DataBindingUtil, so callers need not
        // pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcAboutUsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AcAboutUsBinding>inflateInternal(inflater, R.layout.ac_about_us, root, attachToRoot, component);
    }

    @NonNull
    public static AcAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcAboutUsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached tree, so the caller must add
        // getRoot() to a parent itself.
        return ViewDataBinding.<AcAboutUsBinding>inflateInternal(inflater, R.layout.ac_about_us, null, false, component);
    }

    public static AcAboutUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an already inflated view by this layout's id and narrows the
        // result to this type.
        return (AcAboutUsBinding)bind(component, view, R.layout.ac_about_us);
    }
}
