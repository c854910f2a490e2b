/*
 * Shows one order's details. init binds a ConfirmPurchaseAdapter to the shared list, reads the
 * order number from the launching Intent under KEY, and starts the PostOrderView request. When the
 * request succeeds, its callback fills the recipient, address, price and time views. It then
 * replaces the list contents, tells the adapter to redraw, and maps the numeric status to a label.
 * The adapter is created in init before execute is called, so it exists by the time the callback
 * uses it.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.widget.TextView;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.adapter.ConfirmPurchaseAdapter;
import com.lc.fenxiaoshangcheng.base.BaseActivity;
import com.lc.fenxiaoshangcheng.bean.GoodBean;
import com.lc.fenxiaoshangcheng.conn.PostOrderView;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.view.AppAdaptList;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsActivity extends BaseActivity {
    /**
     * Intent extra name under which the caller passes the order number that init reads.
     */
    public static final String KEY = "detail";

    @BoundView(R.id.appAdaptList)
    private AppAdaptList appAdaptList;

    @BoundView(R.id.tv_name)
    private TextView tv_name;

    @BoundView(R.id.tv_phone)
    private TextView tv_phone;

    @BoundView(R.id.tv_address)
    private TextView tv_address;

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same instance.
     */
    private List<GoodBean> list = new ArrayList<>();
    private ConfirmPurchaseAdapter adapter;

    @BoundView(R.id.tv_freight)
    private TextView tv_freight;

    @BoundView(R.id.tv_price)
    private TextView tv_price;

    @BoundView(R.id.tv_total)
    private TextView tv_total;

    @BoundView(R.id.tv_pay)
    private TextView tv_pay;

    @BoundView(R.id.tv_time)
    private TextView tv_time;

    @BoundView(R.id.tv_number)
    private TextView tv_number;

    @BoundView(R.id.tv_type)
    private TextView tv_type;

    private PostOrderView postOrderView = new PostOrderView(new AsyCallBack<PostOrderView.Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, PostOrderView.Info info) throws Exception {
            tv_name.setText(info.address.name);
            tv_phone.setText(info.address.phone);
            tv_address.setText("收货地址："+info.address.area_info+info.address.address);
            // Clearing first means a repeated response replaces the goods instead of appending to
            // them.
            list.clear();
            list.addAll(info.list);
            adapter.notifyDataSetChanged();
            // Money values are shown as received with a yuan sign in front, e.g. freight 8 is
            // displayed as ￥8.
            tv_freight.setText("￥"+info.freight);
            tv_price.setText("￥"+info.price);
            tv_total.setText("￥"+info.pay_price);
            tv_pay.setText(info.way);
            tv_time.setText(info.create_time);
            tv_number.setText(info.shop_order_number);
            // Status codes 0 to 4 map to pending payment, pending shipment, pending receipt,
            // pending review and completed; any other value blanks the label.
            switch (info.status){
                case 0:
                    tv_type.setText("待付款");
                    break;
                case 1:
                    tv_type.setText("待发货");
                    break;
                case 2:
                    tv_type.setText("待收货");
                    break;
                case 3:
                    tv_type.setText("待评价");
                    break;
                case 4:
                    tv_type.setText("已完成");
                    break;
                default:
                    tv_type.setText("");
            }
        }
    });

    @Override
    protected int layoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void init() {
        setTitle("订单详情");
        appAdaptList.setAdapter(adapter = new ConfirmPurchaseAdapter(context, list));
        // Keeps the embedded list from taking focus.
        appAdaptList.setFocusable(false);
        postOrderView.shop_order_number = getIntent().getStringExtra(KEY);
        postOrderView.execute(context);
    }
}
