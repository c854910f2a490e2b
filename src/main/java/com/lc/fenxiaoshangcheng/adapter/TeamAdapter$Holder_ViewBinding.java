/*
 * Fills and clears the three @BindView text fields of a TeamAdapter.Holder. Each lookup in the
 * constructor throws if its id is absent from the row view or is not a TextView. unbind nulls the
 * fields once and throws on any later call. The holder's rl field carries @BoundView, so this
 * class never sets it.
 */
package com.lc.fenxiaoshangcheng.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fenxiaoshangcheng.R;

public class TeamAdapter$Holder_ViewBinding implements Unbinder {
  private TeamAdapter.Holder target;

  @UiThread
  public TeamAdapter$Holder_ViewBinding(TeamAdapter.Holder target, View source) {
    this.target = target;

    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'usernameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameTv = null;
    target.phoneTv = null;
    target.timeTv = null;
  }
}
