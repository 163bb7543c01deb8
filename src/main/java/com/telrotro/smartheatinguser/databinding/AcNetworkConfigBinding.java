/*
 * Keeps typed references to the six views of the network configuration screen, including two text
 * inputs. All inflate overloads finish in ViewDataBinding.inflateInternal with
 * R.layout.ac_network_config. All bind overloads finish in the library bind call for an already
 * inflated tree. Overloads without a component argument supply DataBindingUtil's default one.
 * Nothing here reads or writes the inputs or labels; callers work with them directly through these
 * fields.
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
 * Views of the ac_network_config layout: the hotspot connection status, the Wi-Fi name and
 * password inputs, the saved notice and the button that writes them to the controller.
 */
public abstract class AcNetworkConfigBinding extends ViewDataBinding {
    /**
     * The button has no click handler here, so the owning screen has to attach one.
     */
    @NonNull
    public final Button btnWifi;
    /**
     * The name and password are not bound to any variable, so their current text has to be read
     * from these fields when the button is pressed.
     */
    @NonNull
    public final ClearEditText etWifiName;
    @NonNull
    public final ClearEditText etWifiPwd;
    @NonNull
    public final BraceTitle title;
    /**
     * No text is set on either label by this class.
     */
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvStatus;

    public AcNetworkConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnWifi,
        ClearEditText etWifiName,
        ClearEditText etWifiPwd,
        BraceTitle title,
        TextView tvSave,
        TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnWifi = btnWifi;
        this.etWifiName = etWifiName;
        this.etWifiPwd = etWifiPwd;
        this.title = title;
        this.tvSave = tvSave;
        this.tvStatus = tvStatus;
    }

    @NonNull
    public static AcNetworkConfigBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; attachToRoot true adds the tree to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcNetworkConfigBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AcNetworkConfigBinding>inflateInternal(inflater, R.layout.ac_network_config, root, attachToRoot, component);
    }

    @NonNull
    public static AcNetworkConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcNetworkConfigBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates detached, without a parent, so layout_ attributes on the root element are not
        // applied.
        return ViewDataBinding.<AcNetworkConfigBinding>inflateInternal(inflater, R.layout.ac_network_config, null, false, component);
    }

    public static AcNetworkConfigBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcNetworkConfigBinding bind(@NonNull View view, @Nullable Object component) {
        // Requires a view inflated from ac_network_config for the cast to hold.
        return (AcNetworkConfigBinding)bind(component, view, R.layout.ac_network_config);
    }
}
