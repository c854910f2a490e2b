/*
 * Connects WithdrawZfbActivity's two EditText fields and its commit button to views in its layout,
 * and undoes this in unbind. The constructor looks up each view by id, failing when a view is
 * missing or of the wrong type, and forwards commit clicks to target.click. unbind clears those
 * references and the listener, and may run only once.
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

public class WithdrawZfbActivity_ViewBinding implements Unbinder {
  private WithdrawZfbActivity target;

  private View commitView;

  @UiThread
  public WithdrawZfbActivity_ViewBinding(WithdrawZfbActivity target) {
    // When no source view is given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawZfbActivity_ViewBinding(final WithdrawZfbActivity target, View source) {
    this.target = target;

    View view;
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etZfbAccount = Utils.findRequiredViewAsType(source, R.id.et_zfb_account, "field 'etZfbAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'click'");
    commitView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so a
    // quick double tap does not call click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawZfbActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRealName = null;
    target.etZfbAccount = null;

    // Removing the listener drops its reference to the activity along with the view reference.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
