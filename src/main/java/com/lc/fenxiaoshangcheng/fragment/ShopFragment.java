/*
 * Lists shop goods in a two-column grid with paging. loadData copies the current keyword, sort
 * order, class, page number and the type and show flags into one shared ShopGoodsListAsy request
 * and executes it. The sort bar restarts at page 1 with a new order key. Pull-to-refresh reloads
 * page 1, and load-more moves to the next page until last_page is reached. Tapping a good opens
 * its detail screen, and its cart button either adds one unit through AddCarAsy or opens login.
 */
package com.lc.fenxiaoshangcheng.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.activity.GoodsDetailActivity;
import com.lc.fenxiaoshangcheng.activity.LoginActivity;
import com.lc.fenxiaoshangcheng.adapter.ShopGoodAdapter;
import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.base.BaseFragment;
import com.lc.fenxiaoshangcheng.bean.ShopGoodBean;
import com.lc.fenxiaoshangcheng.conn.AddCarAsy;
import com.lc.fenxiaoshangcheng.conn.ShopGoodsListAsy;
import com.lc.fenxiaoshangcheng.view.ShopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

// 商城
public class ShopFragment extends BaseFragment {


    @BindView(R.id.sb)
    ShopBar sb;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;

    private ShopGoodAdapter adapter;
    private List<ShopGoodBean> list = new ArrayList<>();

    /**
     * curPage counts from 1. lastPage comes from the server and stays 0 until the first success,
     * so a load-more before then just closes the indicator.
     */
    private int curPage = 1;  //当前页
    private int lastPage = 0;   //总页数

    private String title = "";
    private String order = "sale_number";
    private String class_id = "";
    /**
     * type is passed to execute along with show: 0 means replace the list and 1 means append,
     * matching the branch in the callback below.
     */
    private int type = 0; // type 0 刷新  1 加载
    private boolean show = true;

    //商品列表请求
    private ShopGoodsListAsy shopGoodsListAsy = new ShopGoodsListAsy(new AsyCallBack<ShopGoodsListAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, ShopGoodsListAsy.Info info) throws Exception {
            // The callback's type parameter shadows the field. For 0, the grid scrolls to the top
            // and the list is cleared before the new page is added; for 1, the page is appended. A
            // non-200 code leaves the list unchanged and shows the server message.
            if (info.code == 200) {
                lastPage = info.last_page;
                if (type == 0) {
                    try {
                        rv.scrollToPosition(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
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

    @Override
    protected int layoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void init() {
        setBack(false);
        setTitle("商城");

        sb.setOnCall(new ShopBar.OnCall() {
            @Override
            public void call(int position) { // 0 销量  1 高价  2 低价  3 评价

                // The list is emptied and redrawn before the new sort is requested. Every case
                // resets page, keyword and class to their defaults and differs only in the order
                // key. A position outside 0 to 3 empties the list without loading.
                list.clear();
                adapter.notifyDataSetChanged();
                switch (position) {
                    case 0:
                        curPage = 1;
                        title = "";
                        order = "sale_number";
                        class_id = "";
                        type = 0;
                        show = true;
                        loadData();
                        break;

                    case 1:
                        curPage = 1;
                        title = "";
                        order = "high_price";
                        class_id = "";
                        type = 0;
                        show = true;
                        loadData();
                        break;
                    case 2:
                        curPage = 1;
                        title = "";
                        order = "lower_price";
                        class_id = "";
                        type = 0;
                        show = true;
                        loadData();
                        break;

                    case 3:

                        curPage = 1;
                        title = "";
                        order = "evaluate_number";
                        class_id = "";
                        type = 0;
                        show = true;
                        loadData();
                        break;
                }
            }
        });

        // The adapter holds the same list instance that the callback fills, so
        // notifyDataSetChanged is enough to show new pages.
        adapter = new ShopGoodAdapter(getActivity(), list);
        rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rv.setAdapter(adapter);

        adapter.setOnCall(new ShopGoodAdapter.OnCall() {
            @Override
            public void call(ShopGoodBean bean) {

                Bundle bundle = new Bundle();
                // GoodsDetailActivity receives the good's id as a string under the key detail.
                bundle.putString("detail", "" + bean.id);
                t(GoodsDetailActivity.class, bundle);


            }

            @Override
            public void car(ShopGoodBean bean) {
                // Adding to the cart needs a stored user id; without one, login opens. The shared
                // request is filled with the good's id, price and attributes and a quantity of 1.
                if (TextUtils.isEmpty(BaseApplication.basePreferences.readUid())) {
                    t(LoginActivity.class);
                } else {
                    addCarAsy.id = bean.id + "";
                    addCarAsy.user_id = BaseApplication.basePreferences.readUid();

                    addCarAsy.price = bean.price;
                    addCarAsy.number = "1";
                    addCarAsy.attr = bean.goods_attr;
                    addCarAsy.execute();
                }
            }
        });

        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with lastPage 3, pulls load pages 2 and then 3. At page 3 the condition
                // fails and the indicator is simply closed.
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
                curPage = 1;
                type = 0;
                // Pull-to-refresh restarts at page 1 but keeps the current order, keyword and
                // class filter, with show set to false.
                show = false;
                loadData();
            }
        });

        loadData();
    }

    /**
     * Copies the current filter fields and page into the shared request, so any change to those
     * fields must be made before this call.
     */
    private void loadData() {
        shopGoodsListAsy.title = title;
        shopGoodsListAsy.order = order;
        shopGoodsListAsy.class_id = class_id;
        shopGoodsListAsy.page = curPage + "";
        shopGoodsListAsy.execute(show, type);

    }


    private AddCarAsy addCarAsy = new AddCarAsy(new AsyCallBack<AddCarAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, AddCarAsy.Info info) throws Exception {
            UtilToast.show(info.message);
            // The server message is always shown first. On code 200, the callback registered for
            // CarFragment is asked to reload for the current user. Any exception from the lookup,
            // the cast or the refresh is caught and ignored.
            if (info.code == 200) {
                try {
                    ((CarFragment.CarCallBack) BaseApplication.INSTANCE.getAppCallBack(CarFragment.class)).onRefresh(BaseApplication.basePreferences.readUid());
                } catch (Exception e) {
                }
            }

        }
    });


}
