/*
 * Keeps typed references to the title, tab bar and pager of an inflated layout, so callers reach
 * those views without looking them up. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.ac_my_share. Each bind overload ends in the
 * library bind call, which wraps a view tree already inflated from that layout. The shorter
 * overloads add DataBindingUtil's default component. The constructor takes the views from the
 * concrete subclass and only stores them.
 */
package com.telrotro.smartheatinguser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telrotro.smartheatinguser.R;

import view.BraceTitle;

/**
 * Views of the ac_my_share layout: the title, the two tabs and the pager under them.
 */
public abstract class AcMyShareBinding extends ViewDataBinding {
    /**
     * Set once in the constructor and never reassigned; nothing in this class connects the pager
     * to the tab layout, so the caller has to link them.
     */
    @NonNull
    public final ViewPager page;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final BraceTitle title;

    public AcMyShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewPager page,
        TabLayout tabLayout,
        BraceTitle title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.page = page;
        this.tabLayout = tabLayout;
        this.title = title;
    }

    @NonNull
    public static AcMyShareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component so the four-argument overload does the work; with
        // attachToRoot true the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcMyShareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AcMyShareBinding>inflateInternal(inflater, R.layout.ac_my_share, root, attachToRoot, component);
    }

    @NonNull
    public static AcMyShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcMyShareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false inflates a detached tree, so layout_ attributes on
        // the root element get no parent to apply them.
        return ViewDataBinding.<AcMyShareBinding>inflateInternal(inflater, R.layout.ac_my_share, null, false, component);
    }

    public static AcMyShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcMyShareBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is only valid for a view inflated from ac_my_share.
        return (AcMyShareBinding)bind(component, view, R.layout.ac_my_share);
    }
}
