/*
 * Holds the icon and name views of one side-menu entry. The factories inflate
 * R.layout.item_main_menu or bind a view already inflated from it. Each route ends in a
 * ViewDataBinding helper for that layout id, and the non-deprecated overloads only fill in the
 * default component.
 */
package com.telrotro.smartheatinguser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheatinguser.R;

/**
 * Views of one side-menu entry: icon and name.
 */
public abstract class ItemMainMenuBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final TextView tvName;

    /**
     * Stores the icon and the name, which the subclass has cast from slots 1 and 2.
     */
    public ItemMainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivLogo,
        TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogo = ivLogo;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemMainMenuBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument form adds the default component and forwards the call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMainMenuBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only lends layout parameters; with true, the entry
        // is added to it.
        return ViewDataBinding.<ItemMainMenuBinding>inflateInternal(inflater, R.layout.item_main_menu, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must attach the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMainMenuBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemMainMenuBinding>inflateInternal(inflater, R.layout.item_main_menu, null, false, component);
    }

    public static ItemMainMenuBinding bind(@NonNull View view) {
        // The view must already come from item_main_menu for this binding to match it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMainMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // The helper's result is cast to this abstract type.
        return (ItemMainMenuBinding)bind(component, view, R.layout.item_main_menu);
    }
}
