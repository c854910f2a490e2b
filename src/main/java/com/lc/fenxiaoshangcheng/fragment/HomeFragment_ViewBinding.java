/*
 * Binds the fragment's srl field and routes taps on the message, phone and search views into its
 * click method through one debounced listener. The clicked views are held here rather than on the
 * fragment, so unbind can detach their listeners.
 */
package com.lc.fenxiaoshangcheng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fenxiaoshangcheng.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View llMessageView;
  private View llPhoneView;
  private View llSearchView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // One listener serves all the clicked views; the debouncing is shared by all views anyway.
    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // click receives the tapped view, so it tells the three apart by id.
        target.click(p0);
      }
    };
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    // The quoted text only feeds the error thrown when the id is missing from the layout.
    llMessageView = Utils.findRequiredView(source, R.id.ll_message, "method 'click'");
    llMessageView.setOnClickListener(click);
    llPhoneView = Utils.findRequiredView(source, R.id.ll_phone, "method 'click'");
    llPhoneView.setOnClickListener(click);
    llSearchView = Utils.findRequiredView(source, R.id.ll_search, "method 'click'");
    llSearchView.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;

    // Listeners are removed so the views no longer reach the fragment through the click closure.
    llMessageView.setOnClickListener(null);
    llMessageView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
