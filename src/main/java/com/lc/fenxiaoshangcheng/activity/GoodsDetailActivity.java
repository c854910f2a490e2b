/*
 * Shows one product's details and lets the user put it in the cart or buy it. init reads the
 * product id from the launch bundle and, if there is one, starts goodsDetailAsy. Its success
 * callback fills the text views and banner, records the price and builds a two-page pager
 * (details, then evaluations). The pager and goodsDetailBar keep each other's selection in step.
 * The cart and buy buttons need an id, a stored user id (otherwise LoginActivity opens) and a
 * received price before GoodsDetailDialog opens. The activity registers with EventBus in init and
 * unregisters in onDestroy, and shows a photo popup when a PhotoPopBean0 event arrives.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.adapter.HomeAdapter;
import com.lc.fenxiaoshangcheng.adapter.MyFragmentPagerAdapter;
import com.lc.fenxiaoshangcheng.base.BaseActivity;
import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.bean.AllEvaluateBean;
import com.lc.fenxiaoshangcheng.bean.BundleGoodsDetailDetailBean;
import com.lc.fenxiaoshangcheng.bean.BundleGoodsDetailEvaluateBean;
import com.lc.fenxiaoshangcheng.bean.PhotoPopBean0;
import com.lc.fenxiaoshangcheng.conn.GoodsDetailAsy;
import com.lc.fenxiaoshangcheng.dialog.GoodsDetailDialog;
import com.lc.fenxiaoshangcheng.fragment.GoodsDetailDetailFragment;
import com.lc.fenxiaoshangcheng.fragment.GoodsDetailEvaluateFragment;
import com.lc.fenxiaoshangcheng.pop.PhotoPopup;
import com.lc.fenxiaoshangcheng.view.CarBar;
import com.lc.fenxiaoshangcheng.view.GoodsDetailBar;
import com.lc.fenxiaoshangcheng.view.HomeAdvertView;
import com.lc.fenxiaoshangcheng.view.PersonalViewpager;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity {
    @BindView(R.id.hav)
    HomeAdvertView hav;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.tv_sale_volume)
    TextView tvSaleVolume;
    @BindView(R.id.goods_detail_bar)
    GoodsDetailBar goodsDetailBar;
    @BindView(R.id.vp)
    PersonalViewpager vp;
    @BindView(R.id.car_bar)
    CarBar carBar;

    /**
     * Created once in init and shared by the cart and buy actions; setData switches its mode
     * before each show.
     */
    private GoodsDetailDialog goodsDetailDialog;

    /**
     * Holds the evaluations from the latest successful load. It is refilled by clear then addAll,
     * so a repeated load does not duplicate entries.
     */
    private List<AllEvaluateBean> allEvaluateBeanList = new ArrayList<>();

    /**
     * Product id read from the bundle under KEY. While it is null or empty, no request is made and
     * the cart and buy actions do nothing.
     */
    private String id;

    /**
     * Bundle key under which other screens pass the product id as a string, as GoodsListActivity
     * does with bean.id.
     */
    public static final String KEY = "detail";

    /**
     * Set only by a successful response and null until then, which keeps the cart and buy dialog
     * closed before the product data has arrived.
     */
    private String price;

    @Override
    protected int layoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void init() {
        // Pairs with the unregister in onDestroy; without it the @Subscribe method below never
        // receives PhotoPopBean0 events.
        EventBus.getDefault().register(this);

        setTitle("商品详情");
        goodsDetailDialog = new GoodsDetailDialog(this);

        // Toolbar option: with no stored user id it opens LoginActivity, otherwise it calls tCar.
        setOption(R.mipmap.shangpinpingjia, new OnOptionCall() {
            @Override
            public void onOption() {
                if (TextUtils.isEmpty(BaseApplication.basePreferences.readUid())) {
                    t(LoginActivity.class);
                } else {
                    tCar();
                }
            }
        });

        // Tab 0 is selected to match the pager's first page.
        goodsDetailBar.select(0);
        goodsDetailBar.setOnCall(new GoodsDetailBar.OnCall() {
            @Override
            public void call(int index) {
                // Any exception from the pager is printed and swallowed, so a tab tap cannot end
                // the activity.
                try {
                    vp.setCurrentItem(index);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Both actions make the same three checks and differ only in the mode given to setData: 0
        // for the cart, 1 for buy.
        carBar.setOnCall(new CarBar.OnCall() {
            @Override
            public void car() {
                if (!TextUtils.isEmpty(id)) {
                    if (TextUtils.isEmpty(BaseApplication.basePreferences.readUid())) {
                        t(LoginActivity.class);
                    } else {
                        if (!TextUtils.isEmpty(price)) {
                            goodsDetailDialog.setData(0, id);
                            goodsDetailDialog.show();
                        }
                    }
                }
            }

            @Override
            public void buy() {
                if (!TextUtils.isEmpty(id)) {
                    if (TextUtils.isEmpty(BaseApplication.basePreferences.readUid())) {
                        t(LoginActivity.class);
                    } else {
                        if (!TextUtils.isEmpty(price)) {
                            goodsDetailDialog.setData(1, id);
                            goodsDetailDialog.show();
                        }
                    }
                }
            }
        });

        // When the launch bundle exists, its KEY string becomes the product id.
        Bundle b = b();
        if (b != null) {
            id = b.getString(KEY);
        }

        // The request runs only for a non-empty id. The id must be set on the shared request
        // object before execute.
        if (!TextUtils.isEmpty(id)) {
            goodsDetailAsy.id = id;
            goodsDetailAsy.execute();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A response with code 200 fills the screen; any other code only shows the server message as a
     * toast.
     */
    private GoodsDetailAsy goodsDetailAsy = new GoodsDetailAsy(new AsyCallBack<GoodsDetailAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, GoodsDetailAsy.Info info) throws Exception {
            if (info.code == 200) {
                tvDesc.setText(info.data.title);

                price = info.data.price;

                tvPrice.setText(price);

                // Freight is compared as exact text: "0.00" shows the free-shipping label, while
                // any other value such as "8.00" is appended after the label text.
                String freight = info.data.freight;
                if (freight.equals("0.00")) {
                    tvDelivery.setText("快递费:免邮");
                } else {
                    tvDelivery.setText("快递费:" + freight);
                }

                tvSaleVolume.setText("月销量:" + info.data.sale_number);

                List<HomeAdapter.BannerItem.Banner> bannerList = new ArrayList<>();
                // Each picture path has its double quotes stripped and gets the fixed base address
                // prefixed, so "\"img/a.jpg\"" becomes the base followed by img/a.jpg.
                for (int i = 0; i < info.data.picArr.size(); i++) {
                    HomeAdapter.BannerItem.Banner banner = new HomeAdapter.BannerItem.Banner();
                    banner.picUrl = "http://mall.example/" + info.data.picArr.get(i).replace("\"", "");
                    bannerList.add(banner);
                }
                hav.setItemList(bannerList);

                // Cleared first so that a second successful load replaces the evaluations instead
                // of appending to them.
                allEvaluateBeanList.clear();
                allEvaluateBeanList.addAll(info.data.list);

                // Page order must match the goodsDetailBar indexes: a tab index goes straight to
                // setCurrentItem, and onPageSelected passes the position back to select. Page 0 is
                // the details and page 1 the evaluations.
                List<Fragment> fragments = new ArrayList<>();
                BundleGoodsDetailDetailBean bundleGoodsDetailDetailBean = new BundleGoodsDetailDetailBean();
                bundleGoodsDetailDetailBean.goods_id = id;
                fragments.add(GoodsDetailDetailFragment.getInstance(bundleGoodsDetailDetailBean));
                BundleGoodsDetailEvaluateBean bundleGoodsDetailEvaluateBean = new BundleGoodsDetailEvaluateBean();
                bundleGoodsDetailEvaluateBean.goods_id = id;
                // The evaluation fragment gets its own list filled from the response, separate
                // from allEvaluateBeanList.
                bundleGoodsDetailEvaluateBean.list.clear();
                bundleGoodsDetailEvaluateBean.list.addAll(info.data.list);
                fragments.add(GoodsDetailEvaluateFragment.getInstance(bundleGoodsDetailEvaluateBean));
                MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
                vp.setAdapter(adapter);
                // Only onPageSelected is used; it moves the tab highlight when the user swipes.
                vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        goodsDetailBar.select(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

            } else {
                // price stays as it was, so after a failed first load the cart and buy dialogs
                // stay closed.
                UtilToast.show(info.message);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {

        }
    });

    private void addCar() {


    }

    // Opens a full-screen photo viewer at the tapped picture of an evaluation.
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void event(PhotoPopBean0 bean) {
        // The popup opens at the tapped index bean.position and gets, in order, the path of every
        // picture in bean.bean.list.
        if (bean != null) {
            PhotoPopup photoPopup = new PhotoPopup(this);
            photoPopup.setFocusable(true);
            photoPopup.setTouchable(true);
            photoPopup.setOutsideTouchable(true);
            // Disabling clipping lets the popup window extend past the screen edges for a
            // full-screen view.
            photoPopup.setClippingEnabled(false);

            photoPopup.currentPage = bean.position;
            photoPopup.list.clear();

            List<String> picList = new ArrayList<>();
            for (int i = 0; i < bean.bean.list.size(); i++) {
                picList.add(bean.bean.list.get(i).path);
            }
            photoPopup.list.addAll(picList);

            // Shown with no gravity at offset 0,0 relative to the ll_root view, which places it at
            // the window's top-left.
            photoPopup.showAtLocation(findViewById(R.id.ll_root), Gravity.NO_GRAVITY, 0, 0);
        }
    }
}
