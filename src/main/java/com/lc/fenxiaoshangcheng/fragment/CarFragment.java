/*
 * Shopping-cart screen: it loads the current user's cart into list, lets the user select items,
 * and derives the selected ids and total price for batch delete and checkout. The first load
 * starts in init through CarCallBack.onRefresh, and later loads come from pull-to-refresh and from
 * a successful delete. All of them use the one postShoppingCartList, whose callback refills list.
 * Every change to selection must be followed by getIds, because carids, goodids, total_price and
 * the bottom bar text come only from it, and the delete and checkout buttons read carids.
 */
package com.lc.fenxiaoshangcheng.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.activity.ConfirmPurchaseActivity;
import com.lc.fenxiaoshangcheng.adapter.CarAdapter;
import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.base.BaseFragment;
import com.lc.fenxiaoshangcheng.bean.BundleConfirmPurchaseBean;
import com.lc.fenxiaoshangcheng.bean.CarAdapterBean;
import com.lc.fenxiaoshangcheng.conn.PostCartReduceClean;
import com.lc.fenxiaoshangcheng.conn.PostShoppingCartList;
import com.lc.fenxiaoshangcheng.dialog.AffirmDialog;
import com.lc.fenxiaoshangcheng.view.CarCheckView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fenrilio.helper.app.AppCallBack;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class CarFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BoundView(R.id.recyclerView)
    private RecyclerView recyclerView;
    private CarAdapter adapter;
    @BoundView(R.id.car_check_all)
    private CarCheckView check;
    @BoundView(isClick = true, value = R.id.car_check_all_layout)
    private LinearLayout car_check_all_layout;
    @BoundView(isClick = true, value = R.id.tv_submit)
    private TextView tv_submit;
    @BoundView(R.id.ll_bottom)
    private LinearLayout ll_bottom;
    @BoundView(isClick = true, value = R.id.tv_clean)
    private TextView tv_clean;
    @BoundView(R.id.tv_price)
    private TextView tv_price;

    /**
     * Comma-separated goods ids of the selected items, rebuilt by getIds; empty when nothing is
     * selected.
     */
    String goodids = "";//商品ID
    String carids = "";//购物车的ID
    /**
     * Sum of price times number over the selected items, rounded to two decimals at each step.
     */
    private double total_price;//商品总价

    /**
     * Shared by reference with CarAdapter, which toggles each item's isSelect.
     */
    private List<CarAdapterBean> list = new ArrayList<>();


    @Override
    protected int layoutId() {
        return R.layout.fragment_car;
    }

    @Override

    protected void init() {
        adapter = new CarAdapter(getContext(), list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Sends the first cart request for the stored uid, and the returned CarCallBack is passed
        // to setAppCallBack.
        setAppCallBack(new CarCallBack().onRefresh(BaseApplication.basePreferences.readUid()));

        //选择商品
        adapter.setOnItemClickListener(new CarAdapter.OnItemClickListener() {
            @Override
            public void onClick() {
                // Sets the select-all box to true while items are selected and to false at the
                // first unselected one, so it ends checked only if every item is selected; an
                // empty list leaves it unchanged.
                for (int i = 0; i < list.size(); i++) {
                    if (!list.get(i).isSelect) {
                        check.setCheck(false);
                        break;
                    } else {
                        check.setCheck(true);
                    }
                }
                getIds();
            }
        });

        // The cart is not paged, so load-more is disabled and its handler does nothing.
        srl.setEnableLoadMore(false);
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reads the uid again on each refresh, so the request uses the user stored at that
                // moment.
                postShoppingCartList.user_id = BaseApplication.basePreferences.readUid();
                postShoppingCartList.execute(getContext());
            }
        });

        adapter.setOnCall(new CarAdapter.OnCall() {
            @Override
            public void itemClick() {
                //商品选择框
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).isSelect = false;
                }
                adapter.notifyDataSetChanged();
                getIds();
                check.setCheck(false);
            }

            @Override
            public void numberClick() {
                //商品数量
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //全选
            case R.id.car_check_all_layout:
                // Toggles the box first, then copies its new state to every item.
                check.setCheck(!check.isCheck());
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).isSelect = check.isCheck();
                }
                adapter.notifyDataSetChanged();
                getIds();
                break;
            case R.id.tv_clean:
                //批量删除
                if (TextUtils.isEmpty(carids)) {
                    UtilToast.show("请选择删除商品");
                    return;
                }
                new AffirmDialog(getContext(), "确认删除该商品") {
                    @Override
                    public void onAffirm() {
                        // Deletes all selected cart ids in one request; on success the cart list
                        // is fetched again with the user_id last set on it.
                        new PostCartReduceClean(carids, new AsyCallBack<PostCartReduceClean.Info>() {
                            @Override
                            public void onSuccess(String toast, int type, Object o, PostCartReduceClean.Info info) throws Exception {
                                postShoppingCartList.execute(getContext());
                            }
                        }).execute(getContext());
                    }
                }.show();

                break;
            case R.id.tv_submit:
                //确认结算
                if (TextUtils.isEmpty(carids)) {
                    UtilToast.show("请选择购买商品");
                    return;
                }
                // Checkout passes only the joined cart ids; the other fields are sent as empty
                // strings.
                BundleConfirmPurchaseBean bean = new BundleConfirmPurchaseBean();
                bean.cart_id = carids;
                bean.address_id = "";
                bean.goods_id = "";
                bean.price = "";
                bean.number = "";
                Bundle b = new Bundle();
                // The target activity reads the bean under the key "confirm".
                b.putSerializable("confirm", bean);
                Intent i = new Intent(getContext(), ConfirmPurchaseActivity.class);
                i.putExtras(b);
                getContext().startActivity(i);
                break;
        }
    }

    /**
     * Its onRefresh points the shared list request at the given user, starts it, and returns
     * itself so the call can be chained.
     */
    public class CarCallBack implements AppCallBack {
        public CarCallBack onRefresh(String user_id) {
            postShoppingCartList.user_id = user_id;
            postShoppingCartList.execute(getContext());
            return this;
        }
    }

    //  购物车列表
    private PostShoppingCartList postShoppingCartList = new PostShoppingCartList(new AsyCallBack<PostShoppingCartList.Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, PostShoppingCartList.Info info) throws Exception {
            // The list is cleared only when the callback's type is 0; otherwise the reply is
            // appended.
            if (type == 0) {
                list.clear();
            }
            // The batch-delete button is shown only when the server returned at least one item.
            if (info.list.size() == 0) {
                tv_clean.setVisibility(View.GONE);
            } else {
                tv_clean.setVisibility(View.VISIBLE);
            }
            list.addAll(info.list);
            // Select-all is reset, and getIds recomputes the totals from whatever isSelect values
            // the new items carry.
            check.setCheck(false);
            getIds();
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Runs after success or failure, ending the refresh spinner and repainting the list.
            srl.finishRefresh();
            srl.finishLoadMore();
            adapter.notifyDataSetChanged();
        }
    });


    /**
     * Walks list once, joining the cart and goods ids of selected items and adding each item's
     * price times number, then writes the count and total to the bottom bar.
     */
    public void getIds() {
        goodids = "";
        carids = "";
        total_price = 0;
        int num = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect) {
                goodids = goodids + list.get(i).goods_id + ",";
                carids = carids + list.get(i).cart_id + ",";
                num++;
                //总价:
                String value1 = Double.toString(total_price);
                BigDecimal bdl1 = new BigDecimal(value1);
                float a = Float.parseFloat(list.get(i).price);
                String value2 = Double.toString(list.get(i).number * a);
                BigDecimal bdl2 = new BigDecimal(value2);
                total_price = bdl1.add(bdl2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        }
        // Drops the trailing comma, e.g. "5,7," becomes "5,7"; both strings end with a comma
        // whenever goodids is non-empty.
        if (!TextUtils.isEmpty(goodids)) {
            goodids = goodids.substring(0, goodids.length() - 1);
            carids = carids.substring(0, carids.length() - 1);

            tv_submit.setText("结算(" + num + ")");
            tv_price.setText("￥" + new DecimalFormat("0.00").format(total_price));
        } else {
            goodids = "";
            carids = "";
            total_price = 0;
            tv_submit.setText("结算(0)");
            total_price = new BigDecimal("0.00").doubleValue();
            tv_price.setText("￥0.00");
        }
    }
}
