/*
 * Binds the fragment's rv and srl fields to views in its layout and clears them again on unbind,
 * so the fragment holds no views once its layout is gone.
 */
package com.lc.fenxiaoshangcheng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fenxiaoshangcheng.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllEvaluateFragment_ViewBinding implements Unbinder {
  private AllEvaluateFragment target;

  @UiThread
  public AllEvaluateFragment_ViewBinding(AllEvaluateFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws at once with the field named in the message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllEvaluateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
  }
}
