/*
 * Binds AddressManageActivity's list, its add container and its pull-to-refresh layout into the
 * activity's fields. The one add button sends its taps to click(View). unbind clears those fields,
 * detaches the button's listener and then refuses to run a second time.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fenxiaoshangcheng.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressManageActivity_ViewBinding implements Unbinder {
  private AddressManageActivity target;

  /**
   * Kept only so unbind can remove the listener from the add button.
   */
  private View tvAddView;

  @UiThread
  public AddressManageActivity_ViewBinding(AddressManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManageActivity_ViewBinding(final AddressManageActivity target, View source) {
    this.target = target;

    // Only tv_add uses this listener, yet it still passes the tapped view, so click(View) can
    // branch on its id.
    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    };
    // Each required lookup also checks the view's type, so a layout that lacks rv, ll_add or srl,
    // or holds the wrong widget there, fails at bind time and not later.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    tvAddView = Utils.findRequiredView(source, R.id.tv_add, "method 'click'");
    tvAddView.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManageActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.llAdd = null;
    target.srl = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
