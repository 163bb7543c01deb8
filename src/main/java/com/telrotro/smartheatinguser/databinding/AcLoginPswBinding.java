/*
 * Abstract binding for the ac_login_psw layout. It exposes a button, phone and password
 * ClearEditText fields and a BraceTitle, with static factories that either bind an existing tree
 * or inflate the layout. Overloads without a component fetch DataBindingUtil's default one and
 * forward to the deprecated variants, which do the actual work.
 */
package com.telrotro.smartheatinguser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheatinguser.R;

import view.BraceTitle;
import view.ClearEditText;

public abstract class AcLoginPswBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final ClearEditText etPsw;

  @NonNull
  public final BraceTitle title;

  /**
   * Stores the views handed in by the implementation constructor. Each is final, so binding a
   * different tree means creating a new binding.
   */
  public AcLoginPswBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, ClearEditText etPhone, ClearEditText etPsw, BraceTitle title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.etPhone = etPhone;
    this.etPsw = etPsw;
    this.title = title;
  }

  public static AcLoginPswBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcLoginPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcLoginPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcLoginPswBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the implementation registered for the ac_login_psw layout id from this
    // view.
    return (AcLoginPswBinding)bind(component, view, R.layout.ac_login_psw);
  }

  @Deprecated
  @NonNull
  public static AcLoginPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root at once; when false, root only
    // supplies layout params.
    return ViewDataBinding.<AcLoginPswBinding>inflateInternal(inflater, R.layout.ac_login_psw, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcLoginPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so no parent layout params apply and the root is left unattached.
    return ViewDataBinding.<AcLoginPswBinding>inflateInternal(inflater, R.layout.ac_login_psw, null, false, component);
  }
}
