/*
 * Lists the user's orders filtered by one status and lets each row be opened, paid, cancelled,
 * confirmed as received, evaluated, deleted or tracked. init maps the int under KEY to a title and
 * a server status string. The first loadData call and the pull-to-refresh listener then all feed
 * OrderListAsy through the same curPage, type and show fields. Row actions that need confirmation
 * store the row in orderOBean and show a TalkDialog; on confirm they run a reused request whose
 * handler updates list in place. An EventBus subscription, registered in init and removed in
 * onDestroy, reloads from page one when a BEvaluateBean is posted.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.adapter.OrderOAdapter;
import com.lc.fenxiaoshangcheng.base.BaseActivity;
import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.bean.Address;
import com.lc.fenxiaoshangcheng.bean.BEvaluateBean;
import com.lc.fenxiaoshangcheng.bean.OrderOBean;
import com.lc.fenxiaoshangcheng.conn.CancelOrderAsy;
import com.lc.fenxiaoshangcheng.conn.DeleteOrderAsy;
import com.lc.fenxiaoshangcheng.conn.OrderListAsy;
import com.lc.fenxiaoshangcheng.conn.PostOrderExpressView;
import com.lc.fenxiaoshangcheng.conn.SureReceiveAsy;
import com.lc.fenxiaoshangcheng.dialog.TalkDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity {
    public static final String KEY = "order";
    /**
     * Order filters passed under KEY. init turns each into a server status: ALL sends "all", and
     * PAY through DONE send "0" through "4".
     */
    public static final int ALL = 0;
    public static final int PAY = 1;
    public static final int SEND = 2;
    public static final int RECEIVE = 3;
    public static final int EVALUATE = 4;
    public static final int DONE= 5;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;
    private OrderOAdapter adapter;
    private List<OrderOBean> list = new ArrayList<>();
    /**
     * -1 marks a missing filter; init then returns before the list and loading are set up.
     */
    private int order = -1;
    private String status;
    /**
     * Paging state: curPage is the page to request and lastPage the last page reported by the
     * server (0 until the first response). type chooses replace (0) or append (1), and show is
     * passed to execute with it; only the first load keeps show true.
     */
    private int curPage = 1;
    private int lastPage = 0;
    private int type = 0;
    private boolean show = true;

    @Override
    protected int layoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void init() {
        // Registered before the early returns below, so the unregister in onDestroy stays balanced
        // even when init stops early.
        EventBus.getDefault().register(this);
        Bundle b = b();
        if (b != null) {
            order = b.getInt(KEY);
            if (order != -1) {
                switch (order) {
                    case ALL:
                        setTitle("全部订单");
                        status = "all";
                        break;
                    case PAY:
                        setTitle("待付款");
                        status = "0";
                        break;
                    case SEND:
                        setTitle("待发货");
                        status = "1";
                        break;
                    case RECEIVE:
                        setTitle("待收货");
                        status = "2";
                        break;
                    case EVALUATE:
                        setTitle("待评价");
                        status = "3";
                        break;
                    case DONE:
                        setTitle("已完成");
                        status = "4";
                        break;
                }
            } else {
                // With no valid filter the adapter is never created, so this screen has no rows,
                // row actions or refresh listener.
                return;
            }
        } else {
            return;
        }
        adapter = new OrderOAdapter(this, list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.setOnCall(new OrderOAdapter.OnCall() {

            @Override
            public void itemClick(OrderOBean bean) {
                startActivity(new Intent(context, OrderDetailsActivity.class).putExtra(OrderDetailsActivity.KEY, bean.shop_order_number));
            }

            @Override
            public void cancelOrder(OrderOBean bean) {
                // The row is kept in a field because both the confirm callback and the later
                // response handler need it.
                OrderActivity.this.orderOBean = bean;
                new TalkDialog.Builder(OrderActivity.this).setTitle("确认取消订单？")
                        .setLeft("取消", new TalkDialog.Builder.OnLeftListener() {
                            @Override
                            public void onLeft() {
                            }
                        }).setRight("确认", new TalkDialog.Builder.OnRightListener() {
                    @Override
                    public void onRight() {
                        cancelOrderAsy.shop_order_number = orderOBean.shop_order_number;
                        cancelOrderAsy.execute();
                    }
                }).create().show();
            }

            @Override
            public void toPay(OrderOBean bean) {
                // ConfirmPaymentActivity gets the order number plus an Address that here carries
                // only this order's price and freight.
                Address address = new Address();
                address.total_price = bean.price;
                address.freight = bean.freight;
                startActivity(new Intent(context, ConfirmPaymentActivity.class).putExtra("order_number", bean.shop_order_number).putExtra("info", address));
            }

            @Override
            public void toEvaluate(OrderOBean bean) {
                // The order's number and its first goods: one evaluation completes the order.
                BEvaluateBean evaluate = new BEvaluateBean();
                evaluate.order_number = bean.shop_order_number;
                evaluate.goods_id = bean.list.get(0).goods_id + "";
                Bundle b = new Bundle();
                b.putSerializable(EvaluateActivity.KEY, evaluate);
                t(EvaluateActivity.class, b);
            }

            @Override
            public void sureReceive(final OrderOBean bean) {
                orderOBean = bean;
                new TalkDialog.Builder(OrderActivity.this).setTitle("确认收货？")
                        .setLeft("取消", new TalkDialog.Builder.OnLeftListener() {
                            @Override
                            public void onLeft() {
                            }
                        }).setRight("确认", new TalkDialog.Builder.OnRightListener() {
                    @Override
                    public void onRight() {
                        sureReceiveAsy.shop_order_number = orderOBean.shop_order_number;
                        sureReceiveAsy.user_id = BaseApplication.basePreferences.readUid();
                        sureReceiveAsy.execute();
                    }
                }).create().show();
            }

            @Override
            public void deleteOrder(final OrderOBean bean) {
                orderOBean = bean;
                new TalkDialog.Builder(OrderActivity.this).setTitle("确认删除订单？")
                        .setLeft("取消", new TalkDialog.Builder.OnLeftListener() {
                            @Override
                            public void onLeft() {
                            }
                        }).setRight("确认", new TalkDialog.Builder.OnRightListener() {
                    @Override
                    public void onRight() {
                        deleteOrderAsy.shop_order_number = orderOBean.shop_order_number;
                        deleteOrderAsy.member_id = BaseApplication.basePreferences.readUid();
                        deleteOrderAsy.execute();
                    }
                }).create().show();
            }

            @Override
            public void Logistics(OrderOBean bean) {
                // A new request is built per tap with the row's express number; its reply supplies
                // the URL opened in Web1Activity.
                new PostOrderExpressView(bean.express_number, new AsyCallBack<PostOrderExpressView.Info>() {
                    @Override
                    public void onSuccess(String toast, int type, Object o, PostOrderExpressView.Info info) throws Exception {
                        startActivity(new Intent(context, Web1Activity.class).putExtra("url", info.url).putExtra("title", "物流详情"));
                    }
                }).execute(context);
            }
        });
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // More pages remain only while curPage is below lastPage: with lastPage 3, pages 2
                // and 3 load, then a further pull just closes the footer. Before any response
                // lastPage is 0, so load-more sends nothing.
                if (curPage < lastPage) {
                    curPage++;
                    type = 1;
                    show = false;
                    loadData();
                } else {
                    srl.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 with type 0, so the response replaces the list
                // instead of appending to it.
                curPage = 1;
                type = 0;
                show = false;
                loadData();
            }
        });
        // status stays null for a filter outside 0 to 5, and then no request is made.
        if (!TextUtils.isEmpty(status)) {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private OrderListAsy orderListAsy = new OrderListAsy(new AsyCallBack<OrderListAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, OrderListAsy.Info info) throws Exception {
            if (info.code == 200) {
                lastPage = info.last_page;
                // This type is the callback's parameter and shadows the field. When it is 0 the
                // list is cleared first, so a refresh replaces the rows while a later page is
                // appended.
                if (type == 0) {
                    list.clear();
                }
                list.addAll(info.list);
            } else {
                UtilToast.show(info.message);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            srl.finishRefresh();
            srl.finishLoadMore();
            adapter.notifyDataSetChanged();
        }
    });

    /**
     * Copies the paging fields into the reused request just before execute, so the values at call
     * time are the ones sent.
     */
    private void loadData() {
        orderListAsy.user_id = BaseApplication.basePreferences.readUid();
        orderListAsy.status = status;
        orderListAsy.page = curPage + "";
        orderListAsy.execute(show, type);
    }

    /**
     * Row of the most recent confirm-type action; the cancel, receive and delete handlers find it
     * in list through remove or equals.
     */
    private OrderOBean orderOBean;
    private CancelOrderAsy cancelOrderAsy = new CancelOrderAsy(new AsyCallBack<CancelOrderAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, CancelOrderAsy.Info info) throws Exception {
            UtilToast.show(info.message);
            if (info.code == 200) {
                // Removing the row updates this filtered view without a reload.
                list.remove(orderOBean);
                adapter.notifyDataSetChanged();
            }
        }
    });

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void event(BEvaluateBean bean) {
        list.clear();
        adapter.notifyDataSetChanged();
        curPage = 1;
        type = 0;
        show = false;
        loadData();
    }

    private SureReceiveAsy sureReceiveAsy = new SureReceiveAsy(new AsyCallBack<SureReceiveAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, SureReceiveAsy.Info info) throws Exception {
            UtilToast.show(info.message);
            if (info.code == 200) {
                for (OrderOBean bean : list) {
                    if (bean.equals(orderOBean)) {
                        // Status 3 is the value the EVALUATE filter requests, so the row takes the
                        // awaiting-evaluation state locally without a reload.
                        bean.status = 3;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    });

    private DeleteOrderAsy deleteOrderAsy = new DeleteOrderAsy(new AsyCallBack<DeleteOrderAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, DeleteOrderAsy.Info info) throws Exception {
            UtilToast.show(info.message);
            if (info.code == 200) {
                list.remove(orderOBean);
                adapter.notifyDataSetChanged();
            }
        }
    });
}
