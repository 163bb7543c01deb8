/*
 * Keeps typed references to the title and the web view of an inflated layout. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.ac_web_view. Every bind overload
 * wraps a tree already inflated from it through the library bind call. Overloads without a
 * component argument add DataBindingUtil's default one. No page, client or settings are applied
 * here, so the owner has to load the web view and configure it.
 */
package com.telrotro.smartheatinguser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheatinguser.R;

import view.BraceTitle;

/**
 * Views of the ac_web_view layout: the title and the page.
 */
public abstract class AcWebViewBinding extends ViewDataBinding {
    @NonNull
    public final BraceTitle title;
    /**
     * Set once by the constructor; no URL is loaded by this class.
     */
    @NonNull
    public final WebView webView;

    public AcWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BraceTitle title,
        WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.webView = webView;
    }

    @NonNull
    public static AcWebViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component; attachToRoot true attaches the tree to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcWebViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AcWebViewBinding>inflateInternal(inflater, R.layout.ac_web_view, root, attachToRoot, component);
    }

    @NonNull
    public static AcWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcWebViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The tree is inflated without a parent, so layout_ attributes on its root element are not
        // applied.
        return ViewDataBinding.<AcWebViewBinding>inflateInternal(inflater, R.layout.ac_web_view, null, false, component);
    }

    public static AcWebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcWebViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view has to come from ac_web_view for the cast to hold.
        return (AcWebViewBinding)bind(component, view, R.layout.ac_web_view);
    }
}
