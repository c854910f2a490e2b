/*
 * Binds the fragment's profile views (level, name, id, avatar, version, cache size, QR icon,
 * friends row) to its fields and sends taps on fifteen views to its click method through one
 * debounced listener. unbind undoes all of this: it nulls the fragment's fields, then detaches and
 * drops each clicked view, and a second call throws.
 */
package com.lc.fenxiaoshangcheng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.fenxiaoshangcheng.R;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * Each clicked view is kept here, not only on the fragment, so unbind can remove its listener
   * even when the fragment has no field for it.
   */
  private View tvSetView;
  private View llAboutView;
  private View ivModifyView;
  private View rlWalletView;
  private View rlWaitPayView;
  private View rlWaitSendView;
  private View rlWaitReceiveView;
  private View rlWaitEvaluateView;
  private View rlDoneView;
  private View ivQRView;
  private View llMessageView;
  private View llAllOrderView;
  private View llTeamView;
  private View llFriendsView;
  private View llCacheView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // One listener serves all the clicked views; the debouncing is shared by all views anyway.
    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // click gets the tapped view and has to choose the action from its id.
        target.click(p0);
      }
    };
    // Each lookup throws if the id is absent or the view is of another type, so a layout change
    // fails at bind time rather than later.
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.sdvAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // iv_QR is both a field and a click target: the view is found once, cast into the fragment's
    // field and given the listener.
    ivQRView = Utils.findRequiredView(source, R.id.iv_QR, "field 'iv_QR' and method 'click'");
    target.iv_QR = Utils.castView(ivQRView, R.id.iv_QR, "field 'iv_QR'", ImageView.class);
    ivQRView.setOnClickListener(click);
    // ll_friends follows the same pattern and is cast to LinearLayout.
    llFriendsView = Utils.findRequiredView(source, R.id.ll_friends, "field 'll_friends' and method 'click'");
    target.ll_friends = Utils.castView(llFriendsView, R.id.ll_friends, "field 'll_friends'", LinearLayout.class);
    llFriendsView.setOnClickListener(click);
    // tvCache is bound as a field only; taps on the cache row go through ll_cache below.
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    // From here on the views only take clicks; the fragment has no fields for them.
    tvSetView = Utils.findRequiredView(source, R.id.tv_set, "method 'click'");
    tvSetView.setOnClickListener(click);
    llAboutView = Utils.findRequiredView(source, R.id.ll_about, "method 'click'");
    llAboutView.setOnClickListener(click);
    ivModifyView = Utils.findRequiredView(source, R.id.iv_modify, "method 'click'");
    ivModifyView.setOnClickListener(click);
    rlWalletView = Utils.findRequiredView(source, R.id.rl_wallet, "method 'click'");
    rlWalletView.setOnClickListener(click);
    rlWaitPayView = Utils.findRequiredView(source, R.id.rl_wait_pay, "method 'click'");
    rlWaitPayView.setOnClickListener(click);
    rlWaitSendView = Utils.findRequiredView(source, R.id.rl_wait_send, "method 'click'");
    rlWaitSendView.setOnClickListener(click);
    rlWaitReceiveView = Utils.findRequiredView(source, R.id.rl_wait_receive, "method 'click'");
    rlWaitReceiveView.setOnClickListener(click);
    rlWaitEvaluateView = Utils.findRequiredView(source, R.id.rl_wait_evaluate, "method 'click'");
    rlWaitEvaluateView.setOnClickListener(click);
    rlDoneView = Utils.findRequiredView(source, R.id.rl_done, "method 'click'");
    rlDoneView.setOnClickListener(click);
    llMessageView = Utils.findRequiredView(source, R.id.ll_message, "method 'click'");
    llMessageView.setOnClickListener(click);
    llAllOrderView = Utils.findRequiredView(source, R.id.ll_all_order, "method 'click'");
    llAllOrderView.setOnClickListener(click);
    llTeamView = Utils.findRequiredView(source, R.id.ll_team, "method 'click'");
    llTeamView.setOnClickListener(click);
    llCacheView = Utils.findRequiredView(source, R.id.ll_cache, "method 'click'");
    llCacheView.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read first and cleared before the work, so a repeated unbind fails fast instead of
    // touching nulled fields.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first, so the fragment keeps no views once its layout is gone.
    target.ivLevel = null;
    target.tvLevel = null;
    target.tvName = null;
    target.tvId = null;
    target.sdvAvatar = null;
    target.tvVersion = null;
    target.iv_QR = null;
    target.ll_friends = null;
    target.tvCache = null;

    // Detaching the listeners breaks the link from each view back to the fragment through the
    // click closure.
    tvSetView.setOnClickListener(null);
    tvSetView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    ivModifyView.setOnClickListener(null);
    ivModifyView = null;
    rlWalletView.setOnClickListener(null);
    rlWalletView = null;
    rlWaitPayView.setOnClickListener(null);
    rlWaitPayView = null;
    rlWaitSendView.setOnClickListener(null);
    rlWaitSendView = null;
    rlWaitReceiveView.setOnClickListener(null);
    rlWaitReceiveView = null;
    rlWaitEvaluateView.setOnClickListener(null);
    rlWaitEvaluateView = null;
    rlDoneView.setOnClickListener(null);
    rlDoneView = null;
    // iv_QR and ll_friends are detached here too, although their fragment fields were already
    // nulled above.
    ivQRView.setOnClickListener(null);
    ivQRView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
    llAllOrderView.setOnClickListener(null);
    llAllOrderView = null;
    llTeamView.setOnClickListener(null);
    llTeamView = null;
    llFriendsView.setOnClickListener(null);
    llFriendsView = null;
    llCacheView.setOnClickListener(null);
    llCacheView = null;
  }
}
