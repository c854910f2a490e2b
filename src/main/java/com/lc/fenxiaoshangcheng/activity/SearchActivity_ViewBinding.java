/*
 * Binds SearchActivity's search bar, history flow layout and history label, and routes taps on the
 * delete icon to click(View). unbind() nulls the three fields and removes the icon's listener; a
 * second call throws.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.view.FlowLayout;
import com.lc.fenxiaoshangcheng.view.SearchBar;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Only the delete icon is clickable here, and the activity keeps no field for it.
   */
  private View ivDelView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on, though the delete icon is the only one wired.
        target.click(p0);
      }
    };
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    target.flHistory = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'flHistory'", FlowLayout.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    ivDelView = Utils.findRequiredView(source, R.id.iv_del, "method 'click'");
    ivDelView.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind() fails at the null check.
    this.target = null;

    target.searchBar = null;
    target.flHistory = null;
    target.tvHistory = null;

    ivDelView.setOnClickListener(null);
    ivDelView = null;
  }
}
