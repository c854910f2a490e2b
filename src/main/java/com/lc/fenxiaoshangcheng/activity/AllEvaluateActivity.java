/*
 * Shows a product's reviews in three pages, one AllEvaluateFragment each for grade "3", "2" and
 * "1", built from the goods id passed in the bundle under KEY. AllEvaluateBar taps move the pager,
 * and page changes reselect the bar tab, keeping both on the same index. The activity is
 * registered on EventBus from init until onDestroy, and each PhotoPopBean1 event opens a
 * PhotoPopup over the root view showing that review's images.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;

import butterknife.BindView;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.adapter.MyFragmentPagerAdapter;
import com.lc.fenxiaoshangcheng.base.BaseActivity;
import com.lc.fenxiaoshangcheng.bean.BundleEvaluateBean;
import com.lc.fenxiaoshangcheng.bean.PhotoPopBean1;
import com.lc.fenxiaoshangcheng.fragment.AllEvaluateFragment;
import com.lc.fenxiaoshangcheng.pop.PhotoPopup;
import com.lc.fenxiaoshangcheng.view.AllEvaluateBar;
import com.lc.fenxiaoshangcheng.view.NoScrollViewPager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部评价页面
 */

public class AllEvaluateActivity extends BaseActivity {
    @BindView(R.id.all_evaluate_bar)
    AllEvaluateBar allEvaluateBar;
    @BindView(R.id.vp)
    NoScrollViewPager vp;
    private List<Fragment> list = new ArrayList<>();
    private MyFragmentPagerAdapter adapter;
    /**
     * Bundle key under which callers pass the goods id; without a non-empty value no fragments or
     * pager adapter are created.
     */
    public static final String KEY = "evaluate";
    public String goods_id;

    @Override
    protected int layoutId() {
        return R.layout.activity_all_evaluate;
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        setTitle("全部评价");
        // Tab 0 is selected before the pager exists so the bar matches the pager's starting page.
        allEvaluateBar.select(0);
        allEvaluateBar.setOnCall(new AllEvaluateBar.OnCall() {
            @Override
            public void call(int position) {
                vp.setCurrentItem(position);
            }
        });
        Bundle bundle = b();
        if (bundle != null){
            goods_id = bundle.getString(KEY);
            if (!TextUtils.isEmpty(goods_id)){
                BundleEvaluateBean evaluateBean = new BundleEvaluateBean();
                evaluateBean.goods_id = goods_id;
                // Fragment order fixes the tab mapping: bar position 0 shows grade "3", 1 shows
                // "2" and 2 shows "1".
                evaluateBean.grade = "3";
                evaluateBean.img = "";

                BundleEvaluateBean evaluateBean1 = new BundleEvaluateBean();
                evaluateBean1.goods_id = goods_id;
                evaluateBean1.grade = "2";
                evaluateBean1.img = "";

                BundleEvaluateBean evaluateBean2 = new BundleEvaluateBean();
                evaluateBean2.goods_id = goods_id;
                evaluateBean2.grade = "1";
                evaluateBean2.img = "";
                list.add(AllEvaluateFragment.getInstance(evaluateBean));
                list.add(AllEvaluateFragment.getInstance(evaluateBean1));
                list.add(AllEvaluateFragment.getInstance(evaluateBean2));
                adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(),list);
                adapter.setDestroy(false);
                vp.setAdapter(adapter);
                vp.setCurrentItem(0);
                vp.setScroll(true);
                vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        allEvaluateBar.select(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters to match the register call in init; leaving it registered would keep
        // delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void event(PhotoPopBean1 bean1){
        if (bean1 != null){
            PhotoPopup photoPopup = new PhotoPopup(this);
            photoPopup.setFocusable(true);
            photoPopup.setTouchable(true);
            photoPopup.setOutsideTouchable(true);
            // Clipping is disabled so the popup may extend past the window bounds when anchored at
            // 0,0.
            photoPopup.setClippingEnabled(false);
            // The popup opens at the tapped image: position is the start page, and the list holds
            // the path of each image in bean1.bean.list, in order.
            photoPopup.currentPage = bean1.position;
            photoPopup.list.clear();
            List<String> picList = new ArrayList<>();
            for (int i = 0; i < bean1.bean.list.size(); i++) {
                picList.add(bean1.bean.list.get(i).path);
            }
            photoPopup.list.addAll(picList);
            photoPopup.showAtLocation(findViewById(R.id.ll_root), Gravity.NO_GRAVITY,0,0);
        }
    }
}
