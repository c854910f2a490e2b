/*
 * Binds LoginActivity's username and password inputs, and sends taps on the login and
 * forgot-password views to click(View), which tells them apart by the view passed in. unbind nulls
 * the inputs, detaches both listeners and throws on reuse.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fenxiaoshangcheng.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The two tap sources are held only so their listeners can be removed later; the activity has no
   * fields for them.
   */
  private View tvLoginView;
  private View tvForgetView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // One listener serves all the clicked views; the debouncing is shared by all views anyway.
    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    };
    // The two inputs are read-only fields and get no listener.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // The login and forgot views share the one debounced listener, so a quick tap on one can block
    // a tap on the other.
    tvLoginView = Utils.findRequiredView(source, R.id.tv_login, "method 'click'");
    tvLoginView.setOnClickListener(click);
    tvForgetView = Utils.findRequiredView(source, R.id.tv_forget, "method 'click'");
    tvForgetView.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etPassword = null;

    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
  }
}
