/*
 * Binds ForgetActivity's phone and code inputs and its countdown code button. The code button and
 * the next button send taps to click(View). unbind nulls the three fields, detaches both listeners
 * and throws on a second call.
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
import com.lc.fenxiaoshangcheng.view.CountDownTextView;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  /**
   * Holders for the two tap sources, kept so unbind can remove their listeners.
   */
  private View tvCodeView;
  private View tvNextView;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    // One listener serves all the clicked views; the debouncing is shared by all views anyway.
    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    };
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tv_code is looked up once, then cast to CountDownTextView for the field. If the layout holds
    // another widget type under that id, the cast fails at bind time.
    tvCodeView = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'click'");
    target.tvCode = Utils.castView(tvCodeView, R.id.tv_code, "field 'tvCode'", CountDownTextView.class);
    tvCodeView.setOnClickListener(click);
    // tv_next has no field on the target; it only triggers click(View).
    tvNextView = Utils.findRequiredView(source, R.id.tv_next, "method 'click'");
    tvNextView.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetActivity target = this.target;
    // target being null means unbind already ran, so this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;

    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
