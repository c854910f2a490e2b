/*
 * Shows a two-column grid of products for the title and category passed in a BundleGoodsListBean,
 * loaded page by page through shopGoodsListAsy. The four ShopBar sorts, pull-to-refresh and
 * load-more each set curPage, order, type and show, then call loadData. The response callback
 * replaces the list when type is 0 and appends to it when type is 1; onEnd stops the refresh
 * indicators and redraws the grid. Tapping a product opens GoodsDetailActivity with its id. The
 * cart button adds one unit through addCarAsy and, on success, asks CarFragment's registered
 * callback to reload.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.adapter.ShopGoodAdapter;
import com.lc.fenxiaoshangcheng.base.BaseActivity;
import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.bean.BundleGoodsListBean;
import com.lc.fenxiaoshangcheng.bean.ShopGoodBean;
import com.lc.fenxiaoshangcheng.conn.AddCarAsy;
import com.lc.fenxiaoshangcheng.conn.ShopGoodsListAsy;
import com.lc.fenxiaoshangcheng.fragment.CarFragment;
import com.lc.fenxiaoshangcheng.view.ShopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class GoodsListActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sb)
    ShopBar sb;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * Read from the launch bundle. When it is absent, no listeners are wired and no request is
     * made.
     */
    private BundleGoodsListBean bean;

    private List<ShopGoodBean> list = new ArrayList<>();

    private ShopGoodAdapter adapter;

    /**
     * Pages are 1-based. lastPage starts at 0, so load-more does nothing until a response has set
     * it.
     */
    private int curPage = 1;

    private int lastPage = 0;

    /**
     * Sort key sent with each request; the default matches ShopBar index 0.
     */
    private String order = "sale_number";

    /**
     * Passed through execute back to onSuccess: 0 means replace the list, 1 means append.
     */
    private int type = 0;

    /**
     * First argument of execute: true for the first load and sort changes, false for
     * pull-to-refresh and load-more.
     */
    private boolean show=true;

    @Override
    protected int layoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void init() {
        setTitle("商品列表");

        Bundle b = b();
        if (b != null) {
            bean = (BundleGoodsListBean) b.getSerializable(KEY);
            if (bean != null) {
                // A blank title or category becomes "", so the request never carries null for
                // them.
                title = bean.title;
                if (TextUtils.isEmpty(title)) {
                    title = "";
                }
                class_id = bean.class_id;
                if (TextUtils.isEmpty(class_id)) {
                    class_id = "";
                }

                sb.setOnCall(new ShopBar.OnCall() {
                    @Override
                    public void call(int index) {
                        // The old items are cleared at once, before the new page arrives. Each
                        // sort restarts at page 1 with type 0; tapping index 1, for example,
                        // requests page 1 ordered by high_price.
                        list.clear();
                        adapter.notifyDataSetChanged();
                        switch (index) {
                            case 0:
                                curPage = 1;
                                order = "sale_number";
                                type = 0;
                                show=true;
                                loadData();
                                break;
                            case 1:
                                curPage = 1;
                                order = "high_price";
                                type = 0;
                                show=true;
                                loadData();
                                break;
                            case 2:
                                curPage = 1;
                                order = "lower_price";
                                type = 0;
                                show=true;
                                loadData();
                                break;
                            case 3:
                                curPage = 1;
                                order = "evaluate_number";
                                type = 0;
                                show=true;
                                loadData();
                                break;
                            default:
                                break;
                        }
                    }
                });

                adapter = new ShopGoodAdapter(this, list);
                // Grid with two products per row.
                rv.setLayoutManager(new GridLayoutManager(this, 2));
                rv.setAdapter(adapter);
                adapter.setOnCall(new ShopGoodAdapter.OnCall() {
                    @Override
                    public void call(ShopGoodBean bean) {
                        Bundle b = new Bundle();
                        b.putString(GoodsDetailActivity.KEY, bean.id + "");
                        t(GoodsDetailActivity.class, b);
                    }

                    @Override
                    public void car(ShopGoodBean bean) {

                        // Adds one unit at the listed price and with the product's attributes, for
                        // the stored user id.
                        addCarAsy.id = bean.id + "";
                        addCarAsy.user_id = BaseApplication.basePreferences.readUid();
                        addCarAsy.price = bean.price;
                        addCarAsy.number = "1";
                        addCarAsy.attr = bean.goods_attr;
                        addCarAsy.execute();
                    }
                });

                srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        // Another page is fetched only while pages remain. With curPage 2 and
                        // lastPage 3, page 3 is requested and appended; at page 3 only the
                        // indicator stops.
                        if (curPage < lastPage) {
                            curPage++;
                            type = 1;
                            show=false;
                            loadData();
                        }else{
                            srl.finishLoadMore();
                        }
                    }

                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        // A refresh keeps the current sort but goes back to page 1 and replaces
                        // the list.
                        curPage = 1;
                        type = 0;
                        show=false;
                        loadData();
                    }
                });

                loadData();
            }
        }
    }

    /**
     * Copies the current state into the shared request object, since execute itself takes only
     * show and type.
     */
    private void loadData() {
        shopGoodsListAsy.title = title;
        shopGoodsListAsy.order = order;
        shopGoodsListAsy.class_id = class_id;
        shopGoodsListAsy.page = curPage + "";
        shopGoodsListAsy.execute(show, type);
    }

    /**
     * Bundle key for the serializable BundleGoodsListBean.
     */
    public static final String KEY = "list";

    private String title;

    private String class_id;

    private ShopGoodsListAsy shopGoodsListAsy = new ShopGoodsListAsy(new AsyCallBack<ShopGoodsListAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, ShopGoodsListAsy.Info info) throws Exception {
            if (info.code == 200) {
                // lastPage is updated from every successful response and bounds load-more.
                lastPage = info.last_page;
                if (type == 0) {
                    try {
                        // Only a replacing load scrolls back to the top and clears the list. A
                        // scroll failure is printed and ignored.
                        rv.scrollToPosition(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    list.clear();
                }
                // The adapter is notified later in onEnd, not here.
                list.addAll(info.list);
            } else {
                UtilToast.show(info.message);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both indicators are stopped, whichever one started this request, and the grid is
            // redrawn from list.
            srl.finishRefresh();
            srl.finishLoadMore();
            adapter.notifyDataSetChanged();
        }
    });

    private AddCarAsy addCarAsy = new AddCarAsy(new AsyCallBack<AddCarAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, AddCarAsy.Info info) throws Exception {
            // The server message is shown whether or not the add succeeded.
            UtilToast.show(info.message);
            if (info.code == 200) {
                // Any exception from looking up or calling CarFragment's callback is ignored.
                try {
                    ((CarFragment.CarCallBack) BaseApplication.INSTANCE.getAppCallBack(CarFragment.class)).onRefresh(BaseApplication.basePreferences.readUid());
                } catch (Exception e) {

                }
            }
        }
    });
}
