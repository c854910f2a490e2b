/*
 * Wires the four TextView fields of IncomeDetailAdapter.Holder to views found by id in the row,
 * and clears them again on unbind.
 */
package com.lc.fenxiaoshangcheng.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fenxiaoshangcheng.R;

public class IncomeDetailAdapter$Holder_ViewBinding implements Unbinder {
  private IncomeDetailAdapter.Holder target;

  @UiThread
  public IncomeDetailAdapter$Holder_ViewBinding(IncomeDetailAdapter.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and the
    // quoted field name appears in that error.
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.tv_usename, "field 'usernameTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amountTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailAdapter.Holder target = this.target;
    // unbind may run only once. A second call finds target already null and throws, and nulling
    // target first marks the bindings as cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.usernameTv = null;
    target.typeTv = null;
    target.amountTv = null;
    target.timeTv = null;
  }
}
