/*
 * Binds WithDrawRecordDetailActivity's five text views (time, money, way, state and number) into
 * its fields and nulls them in unbind(). Only lookups happen; there is no click wiring.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fenxiaoshangcheng.R;

public class WithDrawRecordDetailActivity_ViewBinding implements Unbinder {
  private WithDrawRecordDetailActivity target;

  @UiThread
  public WithDrawRecordDetailActivity_ViewBinding(WithDrawRecordDetailActivity target) {
    // The decor view is the lookup root; the layout must be in place or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawRecordDetailActivity_ViewBinding(WithDrawRecordDetailActivity target, View source) {
    this.target = target;

    // Each lookup checks that the view is a TextView and otherwise throws IllegalStateException
    // naming the field.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawRecordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second call fail at the check above.
    this.target = null;

    target.tvTime = null;
    target.tvMoney = null;
    target.tvWay = null;
    target.tvState = null;
    target.tvNumber = null;
  }
}
