/*
 * Binds RegisterActivity's phone, code and invite inputs, and wires four views (the code
 * countdown, the agree icon, the agree text and the register button) to the activity's
 * click(View). Each clickable view is found once, cast to its field type where the activity keeps
 * a field, and given the one shared listener. unbind() nulls the fields, detaches all four
 * listeners and can run only once.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.view.CountDownTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Held only so unbind() can remove listeners; three of them also back activity fields.
   */
  private View tvRegisterView;
  private View tvCodeView;
  private View ivAgreeView;
  private View tvAgreeView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // One listener serves all the clicked views; the debouncing is shared by all views anyway.
    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so click(View) can branch on it.
        target.click(p0);
      }
    };
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etInvite = Utils.findRequiredViewAsType(source, R.id.et_invite, "field 'etInvite'", EditText.class);
    // Found as a plain View first so the same reference can be cast into tvCode and also given the
    // listener; castView throws if the view is not a CountDownTextView.
    tvCodeView = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'click'");
    target.tvCode = Utils.castView(tvCodeView, R.id.tv_code, "field 'tvCode'", CountDownTextView.class);
    tvCodeView.setOnClickListener(click);
    ivAgreeView = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'click'");
    target.ivAgree = Utils.castView(ivAgreeView, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    ivAgreeView.setOnClickListener(click);
    tvAgreeView = Utils.findRequiredView(source, R.id.tv_agree, "field 'tv_agree' and method 'click'");
    target.tv_agree = Utils.castView(tvAgreeView, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    tvAgreeView.setOnClickListener(click);
    // The register view gets only the listener and no activity field.
    tvRegisterView = Utils.findRequiredView(source, R.id.tv_register, "method 'click'");
    tvRegisterView.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.etInvite = null;
    target.tvCode = null;
    target.ivAgree = null;
    target.tv_agree = null;

    // Clearing the listeners releases the reference each view holds, through the listener, to the
    // activity.
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    ivAgreeView.setOnClickListener(null);
    ivAgreeView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
  }
}
