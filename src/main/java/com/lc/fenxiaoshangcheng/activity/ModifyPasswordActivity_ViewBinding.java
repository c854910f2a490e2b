/*
 * Looks up ModifyPasswordActivity's three password inputs and its submit view with Butter Knife
 * helpers, fills the activity's fields and sends submit taps to its click(). The constructor does
 * all the wiring at once, and unbind() undoes it and may run only once.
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

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  private View tvSubmitView;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // Starts the search at the window's decor view, so the layout must be set first or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Taps reach click() with no argument, so the activity cannot tell views apart; only the
        // submit view uses this listener.
        target.click();
      }
    };
    target.etOriginPassword = Utils.findRequiredViewAsType(source, R.id.et_origin_password, "field 'etOriginPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etSurePassword = Utils.findRequiredViewAsType(source, R.id.et_sure_password, "field 'etSurePassword'", EditText.class);
    tvSubmitView = Utils.findRequiredView(source, R.id.tv_submit, "method 'click'");
    tvSubmitView.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOriginPassword = null;
    target.etNewPassword = null;
    target.etSurePassword = null;

    // Detaching the listener drops the view's hold on the listener, which captures the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
