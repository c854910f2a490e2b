/*
 * Binds and releases the one attribute text view of an attribute row. The constructor finds it by
 * id and stores it on the holder, and unbind nulls it along with its own target, throwing if the
 * target was already cleared.
 */
package com.lc.fenxiaoshangcheng.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fenxiaoshangcheng.R;

public class GoodsAttrIAdapter$Holder_ViewBinding implements Unbinder {
  private GoodsAttrIAdapter.Holder target;

  @UiThread
  public GoodsAttrIAdapter$Holder_ViewBinding(GoodsAttrIAdapter.Holder target, View source) {
    this.target = target;

    target.tvAttr = Utils.findRequiredViewAsType(source, R.id.tv_attr, "field 'tvAttr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAttrIAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAttr = null;
  }
}
