/*
 * Gives typed access to three views of the notification layout, two text views and a ProgressBar,
 * plus static factories that inflate or bind that layout. The factories pass the notification
 * layout resource to ViewDataBinding helpers. When no component is supplied, the default one comes
 * from DataBindingUtil.
 */
package com.telrotro.smartheatinguser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheatinguser.R;

/**
 * Views of the download-progress notification layout. The notification itself fills them through
 * RemoteViews; the binding is only registered.
 */
public abstract class NotificationAppVersionUpdateBinding extends ViewDataBinding {
    @NonNull
    public final TextView notificationAppVersionUpdateDownLoadOverTxt;
    @NonNull
    public final ProgressBar notificationAppVersionUpdateProgress;
    @NonNull
    public final TextView notificationAppVersionUpdateProgressTxt;

    /**
     * The parameter order, first text view, then progress bar, then second text view, is the order
     * a subclass must pass its slots in. The bar is the only view that is not a TextView.
     */
    public NotificationAppVersionUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView notificationAppVersionUpdateDownLoadOverTxt,
        ProgressBar notificationAppVersionUpdateProgress,
        TextView notificationAppVersionUpdateProgressTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notificationAppVersionUpdateDownLoadOverTxt = notificationAppVersionUpdateDownLoadOverTxt;
        this.notificationAppVersionUpdateProgress = notificationAppVersionUpdateProgress;
        this.notificationAppVersionUpdateProgressTxt = notificationAppVersionUpdateProgressTxt;
    }

    @NonNull
    public static NotificationAppVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NotificationAppVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated root is also added to root. Either way the returned
        // binding wraps the inflated layout root, not the parent.
        return ViewDataBinding.<NotificationAppVersionUpdateBinding>inflateInternal(inflater, R.layout.notification_app_version_update, root, attachToRoot, component);
    }

    @NonNull
    public static NotificationAppVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NotificationAppVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes null and false, so the layout is inflated detached.
        return ViewDataBinding.<NotificationAppVersionUpdateBinding>inflateInternal(inflater, R.layout.notification_app_version_update, null, false, component);
    }

    public static NotificationAppVersionUpdateBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, finding its views instead of inflating
        // anew.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationAppVersionUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be this layout's root for the cast to hold.
        return (NotificationAppVersionUpdateBinding)bind(component, view, R.layout.notification_app_version_update);
    }
}
