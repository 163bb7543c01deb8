/*
 * Abstract binding for the ac_login_forget layout. It holds final references to a button, four
 * ClearEditText fields, a BraceTitle and a send TextView, and offers static bind and inflate
 * factories. The plain factories supply DataBindingUtil's default component and forward to the
 * deprecated overloads. Those overloads either wrap an existing view tree or inflate the layout,
 * and the library then builds the concrete subclass that fills these fields.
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

public abstract class AcLoginForgetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final ClearEditText etCode;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final ClearEditText etPsw;

  @NonNull
  public final ClearEditText etPswAgain;

  @NonNull
  public final BraceTitle title;

  @NonNull
  public final TextView tvSend;

  /**
   * The views arrive already looked up and are kept as final fields, so they stay fixed for the
   * binding's life. _localFieldCount is the number of observable fields the subclass watches, and
   * the implementation passes 0.
   */
  public AcLoginForgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, ClearEditText etCode, ClearEditText etPhone, ClearEditText etPsw,
      ClearEditText etPswAgain, BraceTitle title, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPsw = etPsw;
    this.etPswAgain = etPswAgain;
    this.title = title;
    this.tvSend = tvSend;
  }

  public static AcLoginForgetBinding bind(@NonNull View view) {
    // Reads the default component on each call, so a component set later through DataBindingUtil
    // is picked up.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcLoginForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcLoginForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcLoginForgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding registered for this layout id from the given view, and the
    // result is cast to this abstract type.
    return (AcLoginForgetBinding)bind(component, view, R.layout.ac_login_forget);
  }

  @Deprecated
  @NonNull
  public static AcLoginForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned binding's root is
    // not added to it.
    return ViewDataBinding.<AcLoginForgetBinding>inflateInternal(inflater, R.layout.ac_login_forget, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcLoginForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the caller must add the inflated root to a hierarchy itself.
    return ViewDataBinding.<AcLoginForgetBinding>inflateInternal(inflater, R.layout.ac_login_forget, null, false, component);
  }
}
