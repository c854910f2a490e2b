/*
 * Shows three guide pages. Pressing the view with id button saves that the guide was seen, opens
 * MainActivity and then calls f().
 */
package com.lc.fenxiaoshangcheng.activity;

import butterknife.BindView;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseActivity;
import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.view.GuideView;
import com.fenrilio.helper.pager.Guide;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.gv)
    GuideView gv;

    @Override
    protected int layoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void init() {
        gv.addLayoutId(R.layout.guide_0, R.layout.guide_1, R.layout.guide_2);
        gv.setOnEndListener(R.id.button, new Guide.OnEndListener() {
            @Override
            public void onEnd() {
                BaseApplication.basePreferences.saveIsGuide(true);
                t(MainActivity.class);
                f();
            }
        });
    }
}
