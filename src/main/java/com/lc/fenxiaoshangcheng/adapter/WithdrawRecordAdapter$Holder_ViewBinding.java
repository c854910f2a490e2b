/*
 * Wires the five view fields of a withdraw-record row holder to views found by id inside a source
 * view, and nulls them again on unbind. The constructor must run before unbind, and unbind works
 * once: a second call finds target null and throws.
 */
package com.lc.fenxiaoshangcheng.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fenxiaoshangcheng.R;

public class WithdrawRecordAdapter$Holder_ViewBinding implements Unbinder {
  private WithdrawRecordAdapter.Holder target;

  @UiThread
  public WithdrawRecordAdapter$Holder_ViewBinding(WithdrawRecordAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view is not of the given class;
    // the quoted field name is used in that failure message.
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootRl'", LinearLayout.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyTv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'stateTv'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are, so any later unbind call hits the check above
    // instead of silently clearing again.
    this.target = null;

    target.rootRl = null;
    target.timeTv = null;
    target.moneyTv = null;
    target.stateTv = null;
    target.tv_type = null;
  }
}
