/*
 * Wires five SetActivity rows (address, feedback, password change, update and quit) to the
 * activity's click(View) without storing any of them on the activity. The views are kept in this
 * object only so unbind() can take each listener back off; a second unbind() throws.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fenxiaoshangcheng.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View llAddressView;
  private View llFeedbackView;
  private View llModifyPasswordView;
  private View llUpdateView;
  private View tvQuitView;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Needs the content view already set, since every lookup is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    // One listener serves all the clicked views; the debouncing is shared by all views anyway.
    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // click(View) gets the tapped row, because all five rows share this listener.
        target.click(p0);
      }
    };
    // findRequiredView throws IllegalStateException naming "method 'click'" if the id is absent
    // from the layout.
    llAddressView = Utils.findRequiredView(source, R.id.ll_address, "method 'click'");
    llAddressView.setOnClickListener(click);
    llFeedbackView = Utils.findRequiredView(source, R.id.ll_feedback, "method 'click'");
    llFeedbackView.setOnClickListener(click);
    llModifyPasswordView = Utils.findRequiredView(source, R.id.ll_modify_password, "method 'click'");
    llModifyPasswordView.setOnClickListener(click);
    llUpdateView = Utils.findRequiredView(source, R.id.ll_update, "method 'click'");
    llUpdateView.setOnClickListener(click);
    tvQuitView = Utils.findRequiredView(source, R.id.tv_quit, "method 'click'");
    tvQuitView.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // unbind clears no activity fields because none were bound; only the listeners need removal.
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    llModifyPasswordView.setOnClickListener(null);
    llModifyPasswordView = null;
    llUpdateView.setOnClickListener(null);
    llUpdateView = null;
    tvQuitView.setOnClickListener(null);
    tvQuitView = null;
  }
}
