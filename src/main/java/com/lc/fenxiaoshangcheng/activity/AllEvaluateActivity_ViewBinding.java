/*
 * Looks up the bar and pager by id in a source view, type-checks them through
 * Utils.findRequiredViewAsType and assigns them to the activity's fields; unbind clears them
 * again.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.view.AllEvaluateBar;
import com.lc.fenxiaoshangcheng.view.NoScrollViewPager;

public class AllEvaluateActivity_ViewBinding implements Unbinder {
  private AllEvaluateActivity target;

  @UiThread
  public AllEvaluateActivity_ViewBinding(AllEvaluateActivity target) {
    // Uses the window's decor view, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllEvaluateActivity_ViewBinding(AllEvaluateActivity target, View source) {
    this.target = target;

    target.allEvaluateBar = Utils.findRequiredViewAsType(source, R.id.all_evaluate_bar, "field 'allEvaluateBar'", AllEvaluateBar.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllEvaluateActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allEvaluateBar = null;
    target.vp = null;
  }
}
