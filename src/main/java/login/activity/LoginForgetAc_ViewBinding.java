/*
 * Binds LoginForgetAc's two clickable views, the confirm button and the send-code text, to its
 * click method through debouncing listeners, and unbind detaches them again. As in
 * LoginActivity_ViewBinding, the class is constructed once after the layout exists and unbound
 * once; a second unbind throws.
 */
package login.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotro.smartheatinguser.R;

public class LoginForgetAc_ViewBinding implements Unbinder {
  public LoginForgetAc target;

  public View btnOkView;

  public View tvSendView;

  @UiThread
  public LoginForgetAc_ViewBinding(LoginForgetAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginForgetAc_ViewBinding(final LoginForgetAc target, View source) {
    this.target = target;

    View view;
    // Throws with this description if btn_ok is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'click'");
    btnOkView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
