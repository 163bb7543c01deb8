/*
 * The abstract binding type for layout_notice that callers use: it holds the four text views and
 * offers static inflate and bind entry points. Each shorter overload supplies the default binding
 * component and calls the longer one. The longer one passes R.layout.layout_notice to the
 * ViewDataBinding helpers, which go through the registered mappers. Those mappers create
 * LayoutNoticeBindingImpl for a view that has the matching tag.
 */
package com.example.baseutils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.baseutils.R;

/**
 * Views of the layout_notice dialog: title, content text and the left and right buttons.
 */
public abstract class LayoutNoticeBinding extends ViewDataBinding {
    /**
     * Each view field is set once, in the constructor, from the view found for it in the inflated
     * layout.
     */
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvRight;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the implementation passes 0 because the
     * layout observes nothing.
     */
    public LayoutNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView content,
        TextView title,
        TextView tvLeft,
        TextView tvRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.title = title;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
    }

    @NonNull
    public static LayoutNoticeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root. With a null root, the
        // layout is inflated without layout params from a parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutNoticeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutNoticeBinding>inflateInternal(inflater, R.layout.layout_notice, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller adds the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutNoticeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<LayoutNoticeBinding>inflateInternal(inflater, R.layout.layout_notice, null, false, component);
    }

    /**
     * Binds views that were already inflated from layout_notice; the view's tag decides whether a
     * binding comes back.
     */
    public static LayoutNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the mapper returning LayoutNoticeBindingImpl for this layout id.
        return (LayoutNoticeBinding)bind(component, view, R.layout.layout_notice);
    }
}
