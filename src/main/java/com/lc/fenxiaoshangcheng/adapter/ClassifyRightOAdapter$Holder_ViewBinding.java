/*
 * Binds and releases the two views of a category row. The constructor finds the title text and the
 * grid by id in the row and writes them into the holder's fields, and unbind nulls both fields and
 * its own target. Calling unbind a second time throws, because the target is already cleared.
 */
package com.lc.fenxiaoshangcheng.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fenxiaoshangcheng.R;

public class ClassifyRightOAdapter$Holder_ViewBinding implements Unbinder {
  private ClassifyRightOAdapter.Holder target;

  @UiThread
  public ClassifyRightOAdapter$Holder_ViewBinding(ClassifyRightOAdapter.Holder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyRightOAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.gv = null;
  }
}
