/*
 * Binds WithdrawWxActivity to its layout. It looks up etRealName in the root view, stores it on
 * the activity, and routes taps on the commit view to click through a debouncing listener. The
 * one-argument constructor uses the window's decor view as the root. unbind may run once; it
 * clears the field and detaches the listener.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fenxiaoshangcheng.R;

public class WithdrawWxActivity_ViewBinding implements Unbinder {
  private WithdrawWxActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View tvCommitView;

  @UiThread
  public WithdrawWxActivity_ViewBinding(WithdrawWxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawWxActivity_ViewBinding(final WithdrawWxActivity target, View source) {
    this.target = target;

    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    };
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    tvCommitView = Utils.findRequiredView(source, R.id.tv_commit, "method 'click'");
    tvCommitView.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawWxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRealName = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
