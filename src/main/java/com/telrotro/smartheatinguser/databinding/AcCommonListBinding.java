/*
 * Gives typed, final references to four views of the ac_common_list layout: a RecyclerView, a
 * SwipeRefreshLayout, a BraceTitle and a plain View named line. It also provides the static
 * factories that produce the binding. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.ac_common_list. Both bind overloads reach
 * ViewDataBinding.bind with that id and cast the result. Fields are set once in the constructor
 * and are final.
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

public abstract class AcCommonListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView acCommonListRecycler;
    @NonNull
    public final SwipeRefreshLayout acCommonListSwipe;
    @NonNull
    public final BraceTitle acCommonListTitle;
    @NonNull
    public final View line;

    /**
     * Parameters are in alphabetical field order, which a subclass must match when passing located
     * views. line is typed only as View, so any view passed there is accepted.
     */
    public AcCommonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView acCommonListRecycler, SwipeRefreshLayout acCommonListSwipe,
        BraceTitle acCommonListTitle, View line) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acCommonListRecycler = acCommonListRecycler;
        this.acCommonListSwipe = acCommonListSwipe;
        this.acCommonListTitle = acCommonListTitle;
        this.line = line;
    }

    @NonNull
    public static AcCommonListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil and continues in the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcCommonListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates ac_common_list under root, attaching it there only if attachToRoot is true.
        return ViewDataBinding.<AcCommonListBinding>inflateInternal(inflater, R.layout.ac_common_list, root, attachToRoot, component);
    }

    @NonNull
    public static AcCommonListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcCommonListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Parent null and attachToRoot false: the returned tree is detached and must be added by
        // the caller.
        return ViewDataBinding.<AcCommonListBinding>inflateInternal(inflater, R.layout.ac_common_list, null, false, component);
    }

    public static AcCommonListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcCommonListBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the binding that ViewDataBinding.bind resolves for this layout id.
        return (AcCommonListBinding)bind(component, view, R.layout.ac_common_list);
    }
}
