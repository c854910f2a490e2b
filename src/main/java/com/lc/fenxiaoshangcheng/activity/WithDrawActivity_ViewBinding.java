/*
 * Binds WithDrawActivity's tip and balance labels, its amount input and three CarCheckView options
 * into its fields. It also wires the three withdraw-target rows and the confirm view to
 * click(View). The four clickable views stay here so unbind() can clear their listeners, and
 * unbind() runs only once.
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
import com.lc.fenxiaoshangcheng.view.CarCheckView;

public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  /**
   * These rows are separate from the cv* check views, which get no listener here.
   */
  private View rlWithdrawToWxView;
  private View rlWithdrawToZfbView;
  private View rlWithdrawToYhkView;
  private View tvSureView;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    // Needs the inflated layout, since lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    // One listener serves all the clicked views; the debouncing is shared by all views anyway.
    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed so one click(View) can serve all four views.
        target.click(p0);
      }
    };
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    // Throws if cv_wx is not a CarCheckView; the same holds for the next two lookups.
    target.cvWx = Utils.findRequiredViewAsType(source, R.id.cv_wx, "field 'cvWx'", CarCheckView.class);
    target.cvZfb = Utils.findRequiredViewAsType(source, R.id.cv_zfb, "field 'cvZfb'", CarCheckView.class);
    target.cvYhk = Utils.findRequiredViewAsType(source, R.id.cv_yhk, "field 'cvYhk'", CarCheckView.class);
    rlWithdrawToWxView = Utils.findRequiredView(source, R.id.rl_withdraw_to_wx, "method 'click'");
    rlWithdrawToWxView.setOnClickListener(click);
    rlWithdrawToZfbView = Utils.findRequiredView(source, R.id.rl_withdraw_to_zfb, "method 'click'");
    rlWithdrawToZfbView.setOnClickListener(click);
    rlWithdrawToYhkView = Utils.findRequiredView(source, R.id.rl_withdraw_to_yhk, "method 'click'");
    rlWithdrawToYhkView.setOnClickListener(click);
    // The confirm view is found last and gets only the listener.
    tvSureView = Utils.findRequiredView(source, R.id.tv_sure, "method 'click'");
    tvSureView.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this target is null, so unbind() cannot run twice.
    this.target = null;

    target.tvTip = null;
    target.tvBalance = null;
    target.etMoney = null;
    target.cvWx = null;
    target.cvZfb = null;
    target.cvYhk = null;

    // Removing the listeners drops each view's reference to the captured activity.
    rlWithdrawToWxView.setOnClickListener(null);
    rlWithdrawToWxView = null;
    rlWithdrawToZfbView.setOnClickListener(null);
    rlWithdrawToZfbView = null;
    rlWithdrawToYhkView.setOnClickListener(null);
    rlWithdrawToYhkView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
