/*
 * Binds WithdrawBankActivity to its layout. The two-argument constructor finds the three EditText
 * fields etBankName, etHostName and etBankNumber in the given root view and stores them on the
 * activity. It also sends taps on the commit view to the activity's click method. The one-argument
 * form uses the window's decor view as that root. unbind clears the fields and the listener, and
 * may run only once per binding.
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

public class WithdrawBankActivity_ViewBinding implements Unbinder {
  private WithdrawBankActivity target;

  private View tvCommitView;

  @UiThread
  public WithdrawBankActivity_ViewBinding(WithdrawBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawBankActivity_ViewBinding(final WithdrawBankActivity target, View source) {
    this.target = target;

    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap on commit reaches click only once.
    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    };
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etHostName = Utils.findRequiredViewAsType(source, R.id.et_host_name, "field 'etHostName'", EditText.class);
    target.etBankNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_number, "field 'etBankNumber'", EditText.class);
    tvCommitView = Utils.findRequiredView(source, R.id.tv_commit, "method 'click'");
    tvCommitView.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawBankActivity target = this.target;
    // A second unbind throws rather than clearing an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBankName = null;
    target.etHostName = null;
    target.etBankNumber = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
