/*
 * Wires the five view fields of MessageCenterAdapter.Holder to views found by id in the row, and
 * sets them back to null on unbind.
 */
package com.lc.fenxiaoshangcheng.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fenxiaoshangcheng.R;

public class MessageCenterAdapter$Holder_ViewBinding implements Unbinder {
  private MessageCenterAdapter.Holder target;

  @UiThread
  public MessageCenterAdapter$Holder_ViewBinding(MessageCenterAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, and the quoted
    // field name appears in that error.
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootRl'", RelativeLayout.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'descTv'", TextView.class);
    target.pointIv = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'pointIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterAdapter.Holder target = this.target;
    // The bindings can be cleared only once. After target is nulled, a second unbind call throws
    // IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rootRl = null;
    target.timeTv = null;
    target.titleTv = null;
    target.descTv = null;
    target.pointIv = null;
  }
}
