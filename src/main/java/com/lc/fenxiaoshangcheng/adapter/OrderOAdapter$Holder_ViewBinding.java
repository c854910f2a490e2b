/*
 * Wires the views of one order row into an OrderOAdapter.Holder and later releases them. The
 * constructor looks up each id in the row's root view and stores the typed view in the matching
 * holder field. unbind sets those fields back to null and may run only once per binding object.
 * ButterKnife.bind in the holder's constructor creates this object, so the field list here has to
 * match the @BindView fields declared in OrderOAdapter.Holder.
 */
package com.lc.fenxiaoshangcheng.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fenxiaoshangcheng.R;

public class OrderOAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind is detected.
   */
  private OrderOAdapter.Holder target;

  @UiThread
  public OrderOAdapter$Holder_ViewBinding(OrderOAdapter.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.llWaitPay = Utils.findRequiredViewAsType(source, R.id.ll_wait_pay, "field 'llWaitPay'", LinearLayout.class);
    target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    target.tvToPay = Utils.findRequiredViewAsType(source, R.id.tv_to_pay, "field 'tvToPay'", TextView.class);
    target.llWaitEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_wait_evaluate, "field 'llWaitEvaluate'", LinearLayout.class);
    target.tvToEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_to_evaluate, "field 'tvToEvaluate'", TextView.class);
    target.llWaitReceive = Utils.findRequiredViewAsType(source, R.id.ll_wait_receive, "field 'llWaitReceive'", LinearLayout.class);
    target.tvSureReceive = Utils.findRequiredViewAsType(source, R.id.tv_sure_receive, "field 'tvSureReceive'", TextView.class);
    target.llDone = Utils.findRequiredViewAsType(source, R.id.ll_done, "field 'llDone'", LinearLayout.class);
    target.tvDeleteOrder = Utils.findRequiredViewAsType(source, R.id.tv_delete_order, "field 'tvDeleteOrder'", TextView.class);
    target.ll_logistics = Utils.findRequiredViewAsType(source, R.id.ll_logistics, "field 'll_logistics'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderOAdapter.Holder target = this.target;
    // A second unbind lands here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row views, and every bound field is
    // cleared.
    target.tvState = null;
    target.llRoot = null;
    target.lv = null;
    target.llWaitPay = null;
    target.tvCancelOrder = null;
    target.tvToPay = null;
    target.llWaitEvaluate = null;
    target.tvToEvaluate = null;
    target.llWaitReceive = null;
    target.tvSureReceive = null;
    target.llDone = null;
    target.tvDeleteOrder = null;
    target.ll_logistics = null;
  }
}
