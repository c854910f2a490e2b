/*
 * Binds WalletActivity's nine display views (eight text views and the ll_is_vip layout) into its
 * fields. It also wires seven rows (detail, withdraw, and five award or bonus rows) to the
 * activity's click(View). The rows are kept only here, so unbind() can detach each listener. All
 * rows share one listener, and unbind() works only once.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fenxiaoshangcheng.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * Rows are held as plain Views because only their clicks are needed, not their type.
   */
  private View rlDetailView;
  private View rlWithdrawView;
  private View rlRetailAwardView;
  private View rlFloatAwardView;
  private View rlBibasicAwardView;
  private View rlPartnerBonusView;
  private View rlPartnerAwardView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Binding from the decor view requires the wallet layout to be inflated already; each absent
    // required id throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    // One listener serves all the clicked views; the debouncing is shared by all views anyway.
    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // click(View) must tell the seven rows apart by the view it receives.
        target.click(p0);
      }
    };
    // Each lookup both finds and casts; a view of the wrong type throws IllegalStateException
    // naming the field.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvRetailAward = Utils.findRequiredViewAsType(source, R.id.tv_retail_award, "field 'tvRetailAward'", TextView.class);
    target.tvFloatAward = Utils.findRequiredViewAsType(source, R.id.tv_float_award, "field 'tvFloatAward'", TextView.class);
    target.tvBibasicAward = Utils.findRequiredViewAsType(source, R.id.tv_bibasic_award, "field 'tvBibasicAward'", TextView.class);
    target.tvPartnerBonus = Utils.findRequiredViewAsType(source, R.id.tv_partner_bonus, "field 'tvPartnerBonus'", TextView.class);
    target.tvPartnerAward = Utils.findRequiredViewAsType(source, R.id.tv_partner_award, "field 'tvPartnerAward'", TextView.class);
    // The only display that is not a TextView; its layout entry must be a LinearLayout or the cast
    // throws.
    target.ll_is_vip = Utils.findRequiredViewAsType(source, R.id.ll_is_vip, "field 'll_is_vip'", LinearLayout.class);
    // Rows carry the description "method 'click'", which appears in the exception if the id is
    // absent.
    rlDetailView = Utils.findRequiredView(source, R.id.rl_detail, "method 'click'");
    rlDetailView.setOnClickListener(click);
    rlWithdrawView = Utils.findRequiredView(source, R.id.rl_withdraw, "method 'click'");
    rlWithdrawView.setOnClickListener(click);
    rlRetailAwardView = Utils.findRequiredView(source, R.id.rl_retail_award, "method 'click'");
    rlRetailAwardView.setOnClickListener(click);
    rlFloatAwardView = Utils.findRequiredView(source, R.id.rl_float_award, "method 'click'");
    rlFloatAwardView.setOnClickListener(click);
    rlBibasicAwardView = Utils.findRequiredView(source, R.id.rl_bibasic_award, "method 'click'");
    rlBibasicAwardView.setOnClickListener(click);
    rlPartnerBonusView = Utils.findRequiredView(source, R.id.rl_partner_bonus, "method 'click'");
    rlPartnerBonusView.setOnClickListener(click);
    rlPartnerAwardView = Utils.findRequiredView(source, R.id.rl_partner_award, "method 'click'");
    rlPartnerAwardView.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind() fail at the check above.
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.tvNum = null;
    target.tvBalance = null;
    target.tvIntegral = null;
    target.tvRetailAward = null;
    target.tvFloatAward = null;
    target.tvBibasicAward = null;
    target.tvPartnerBonus = null;
    target.tvPartnerAward = null;
    target.ll_is_vip = null;

    // Each row loses the listener, and with it the captured activity reference.
    rlDetailView.setOnClickListener(null);
    rlDetailView = null;
    rlWithdrawView.setOnClickListener(null);
    rlWithdrawView = null;
    rlRetailAwardView.setOnClickListener(null);
    rlRetailAwardView = null;
    rlFloatAwardView.setOnClickListener(null);
    rlFloatAwardView = null;
    rlBibasicAwardView.setOnClickListener(null);
    rlBibasicAwardView = null;
    rlPartnerBonusView.setOnClickListener(null);
    rlPartnerBonusView = null;
    rlPartnerAwardView.setOnClickListener(null);
    rlPartnerAwardView = null;
  }
}
