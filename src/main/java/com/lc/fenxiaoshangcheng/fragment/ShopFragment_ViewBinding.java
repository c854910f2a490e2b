/*
 * Binds ShopFragment's bar, refresh layout and list fields to views found in source, and unbind
 * sets them back to null so the fragment keeps no views after its own are gone.
 */
package com.lc.fenxiaoshangcheng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.view.ShopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  @UiThread
  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or of another type, and names the field
    // in the message.
    target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", ShopBar.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sb = null;
    target.srl = null;
    target.rv = null;
  }
}
