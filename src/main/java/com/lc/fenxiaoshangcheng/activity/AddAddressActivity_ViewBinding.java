/*
 * Binds AddAddressActivity's switch, contact, phone, area and address views from one layout root
 * into the activity's fields, and sends taps on the switch, the save button and the area row to
 * the activity's click(View). The one-argument constructor searches the window's decor view, so
 * the layout must already be set when it runs. unbind reverses every step: it nulls the fields,
 * detaches the listeners and drops the target. After that, any further unbind throws.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fenxiaoshangcheng.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * Only views that carry the listener are kept here, so unbind can detach it later; views that
   * are only read live in the target's fields.
   */
  private View tvSaveView;
  private View llAreaView;
  private View ivSwitchView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    // One listener serves all the clicked views; the debouncing is shared by all views anyway.
    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    };
    // iv_switch is both a field and a tap source, so it is found once as a plain View and then
    // cast to ImageView, and that one lookup serves both uses.
    ivSwitchView = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'click'");
    target.ivSwitch = Utils.castView(ivSwitchView, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    ivSwitchView.setOnClickListener(click);
    target.etPerson = Utils.findRequiredViewAsType(source, R.id.et_person, "field 'etPerson'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // Save and the area row are tap sources only, so no field of the target receives them.
    tvSaveView = Utils.findRequiredView(source, R.id.tv_save, "method 'click'");
    tvSaveView.setOnClickListener(click);
    llAreaView = Utils.findRequiredView(source, R.id.ll_area, "method 'click'");
    llAreaView.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local first, so the stored reference can be nulled before the fields
    // are cleared.
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSwitch = null;
    target.etPerson = null;
    target.etPhone = null;
    target.tvArea = null;
    target.etAddress = null;

    // Detaching matters because the listener holds the activity through its captured target, so a
    // view that outlives the activity would keep it reachable.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    llAreaView.setOnClickListener(null);
    llAreaView = null;
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
  }
}
