/*
 * Binds FeedbackActivity's content box and its limit label, and wires the single submit view to
 * the activity's no-argument click(). unbind nulls both fields and detaches the listener, and may
 * run only once.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fenxiaoshangcheng.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View tvRegisterView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    // This listener calls click() without the view, so the activity cannot tell which view was
    // tapped; that holds only as long as tv_register is its only source.
    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    };
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    // tv_register is tap-only, so it is kept just in the holder below.
    tvRegisterView = Utils.findRequiredView(source, R.id.tv_register, "method 'click'");
    tvRegisterView.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // Guard against a second unbind: target is already null then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvLimit = null;

    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
