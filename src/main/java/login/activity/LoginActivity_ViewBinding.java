/*
 * Connects LoginActivity's clickable views to its click method and later disconnects them. The
 * constructors look up six views by id in a root view, keep each in a field, and give each a
 * debouncing listener. Each listener passes the tapped view to target.click, so that one method
 * tells the buttons apart by the view it receives. unbind must be called only once, on the UI
 * thread, and it releases the target and every stored view.
 */
package login.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotro.smartheatinguser.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value here marks the bindings as already cleared.
   */
  public LoginActivity target;

  public View acLoginOkView;

  public View acLoginPhoneView;

  public View acLoginPswView;

  public View tvSendView;

  public View tvPswView;

  public View tvForgetPswView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source tree, and the quoted text names
    // the binding in that error.
    view = Utils.findRequiredView(source, R.id.ac_login_ok, "method 'click'");
    acLoginOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_login_phone, "method 'click'");
    acLoginPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_login_psw, "method 'click'");
    acLoginPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'click'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_psw, "method 'click'");
    tvPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_psw, "method 'click'");
    tvForgetPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call fails here instead of dereferencing views that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer hold it.
    acLoginOkView.setOnClickListener(null);
    acLoginOkView = null;
    acLoginPhoneView.setOnClickListener(null);
    acLoginPhoneView = null;
    acLoginPswView.setOnClickListener(null);
    acLoginPswView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvPswView.setOnClickListener(null);
    tvPswView = null;
    tvForgetPswView.setOnClickListener(null);
    tvForgetPswView = null;
  }
}
