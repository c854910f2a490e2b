/*
 * Binds EvaluateActivity's three rating rows, its comment box, its picture list and its
 * character-limit label. The three rows and the confirm button send their taps to click(View). The
 * rating rows are held both as fields and as listener holders, so the activity can read them and
 * unbind can detach them. unbind nulls the six fields, detaches the four listeners and throws if
 * called again.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fenxiaoshangcheng.R;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  /**
   * There is one holder per tap source, bad, good, mid and confirm, so unbind can clear each
   * listener by name.
   */
  private View llBadEvaluateView;
  private View llGoodEvaluateView;
  private View llMidEvaluateView;
  private View tvSureView;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    // One listener serves all the clicked views; the debouncing is shared by all views anyway.
    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    };
    // Each rating row is looked up once as a View, then cast to LinearLayout for the field, and
    // the same instance gets the listener, so the field and the tap source are one object.
    llBadEvaluateView = Utils.findRequiredView(source, R.id.ll_bad_evaluate, "field 'llBadEvaluate' and method 'click'");
    target.llBadEvaluate = Utils.castView(llBadEvaluateView, R.id.ll_bad_evaluate, "field 'llBadEvaluate'", LinearLayout.class);
    llBadEvaluateView.setOnClickListener(click);
    llGoodEvaluateView = Utils.findRequiredView(source, R.id.ll_good_evaluate, "field 'llGoodEvaluate' and method 'click'");
    target.llGoodEvaluate = Utils.castView(llGoodEvaluateView, R.id.ll_good_evaluate, "field 'llGoodEvaluate'", LinearLayout.class);
    llGoodEvaluateView.setOnClickListener(click);
    llMidEvaluateView = Utils.findRequiredView(source, R.id.ll_mid_evaluate, "field 'llMidEvaluate' and method 'click'");
    target.llMidEvaluate = Utils.castView(llMidEvaluateView, R.id.ll_mid_evaluate, "field 'llMidEvaluate'", LinearLayout.class);
    llMidEvaluateView.setOnClickListener(click);
    // The comment box, the list and the limit label are read-only fields; none of them gets the
    // listener.
    target.etEvaluate = Utils.findRequiredViewAsType(source, R.id.et_evaluate, "field 'etEvaluate'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    // The confirm button is tap-only, so its holder is the only place it is kept.
    tvSureView = Utils.findRequiredView(source, R.id.tv_sure, "method 'click'");
    tvSureView.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking target into a local lets this.target be nulled first, which arms the guard against a
    // repeated unbind.
    EvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The three row fields are nulled here, but their listeners are removed below through the
    // separate holders, which still point at the same views.
    target.llBadEvaluate = null;
    target.llGoodEvaluate = null;
    target.llMidEvaluate = null;
    target.etEvaluate = null;
    target.rv = null;
    target.tvLimit = null;

    // Removing each listener drops the captured target from views that might outlive the activity.
    llBadEvaluateView.setOnClickListener(null);
    llBadEvaluateView = null;
    llGoodEvaluateView.setOnClickListener(null);
    llGoodEvaluateView = null;
    llMidEvaluateView.setOnClickListener(null);
    llMidEvaluateView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
