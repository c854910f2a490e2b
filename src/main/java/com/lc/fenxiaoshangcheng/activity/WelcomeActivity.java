/*
 * Splash screen: it asks BaseApplication.INSTANCE.initAppRoot to start up with 3000L, and on
 * success opens MainActivity if the guide flag is stored, else GuideActivity, then finishes itself
 * so Back does not return here.
 */
package com.lc.fenxiaoshangcheng.activity;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseActivity;
import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.fenrilio.helper.app.AppApplication;

public class WelcomeActivity extends BaseActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void init() {
        BaseApplication.INSTANCE.initAppRoot(this, new AppApplication.OnAppRootCallBack() {
            @Override
            public void onSuccess() {
                startVerifyActivity(BaseApplication.basePreferences.readIsGuide()?MainActivity.class:GuideActivity.class);
                finish();
            }
        },3000L);
    }
}
