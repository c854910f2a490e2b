/*
 * Binds and releases the single image view of an evaluation-picture row. The constructor finds the
 * view by id in the row and stores it on the holder, and unbind clears both that field and its own
 * target.
 */
package com.lc.fenxiaoshangcheng.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.fenxiaoshangcheng.R;

public class AllEvaluatePicAdapter$Holder_ViewBinding implements Unbinder {
  private AllEvaluatePicAdapter.Holder target;

  @UiThread
  public AllEvaluatePicAdapter$Holder_ViewBinding(AllEvaluatePicAdapter.Holder target, View source) {
    this.target = target;

    target.sdvPic = Utils.findRequiredViewAsType(source, R.id.sdv_pic, "field 'sdvPic'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllEvaluatePicAdapter.Holder target = this.target;
    // A second unbind call fails here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvPic = null;
  }
}
