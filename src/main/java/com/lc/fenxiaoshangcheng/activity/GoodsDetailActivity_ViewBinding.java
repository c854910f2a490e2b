/*
 * Binds GoodsDetailActivity's eight annotated fields to their views by id, and clears them again
 * in unbind. The one-argument constructor searches the window's decor view. findRequiredViewAsType
 * fails if a view is missing or has another type. unbind may run only once, because it nulls
 * target before releasing the fields.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.view.CarBar;
import com.lc.fenxiaoshangcheng.view.GoodsDetailBar;
import com.lc.fenxiaoshangcheng.view.HomeAdvertView;
import com.lc.fenxiaoshangcheng.view.PersonalViewpager;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
    private GoodsDetailActivity target;

    @UiThread
    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
        // Searches the whole window content, so this must run after the activity's layout has been
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
        this.target = target;

        target.hav = Utils.findRequiredViewAsType(source, R.id.hav, "field 'hav'", HomeAdvertView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
        target.tvSaleVolume = Utils.findRequiredViewAsType(source, R.id.tv_sale_volume, "field 'tvSaleVolume'", TextView.class);
        target.goodsDetailBar = Utils.findRequiredViewAsType(source, R.id.goods_detail_bar, "field 'goodsDetailBar'", GoodsDetailBar.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", PersonalViewpager.class);
        target.carBar = Utils.findRequiredViewAsType(source, R.id.car_bar, "field 'carBar'", CarBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target here is the marker that makes a second unbind throw.
        this.target = null;

        // After this point, any use of these fields hits null instead of a stale view.
        target.hav = null;
        target.tvDesc = null;
        target.tvPrice = null;
        target.tvDelivery = null;
        target.tvSaleVolume = null;
        target.goodsDetailBar = null;
        target.vp = null;
        target.carBar = null;
    }
}
