/*
 * Builds process-wide state when the application starts: a shared BasePreferences instance, the
 * Fresco pipeline, a WXPayAction built with this application, and Glide's default image. The
 * static fields are only assigned in onCreate, so they are null before it runs.
 */
package com.lc.fenxiaoshangcheng.base;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.action.WXPayAction;
import com.fenrilio.helper.app.AppApplication;
import com.fenrilio.helper.app.AppInit;
import com.fenrilio.helper.glide.GlideLoader;

@AppInit(name = "fenxiaoshangcheng", crash = false, log = false, width = 720, scale = 1.1f, initialize = false)
public class BaseApplication extends AppApplication {
    public static BasePreferences basePreferences;

    public static WXPayAction WXPayAction;

    @Override
    public void onCreate() {
        super.onCreate();

        basePreferences = new BasePreferences();

        // Fresco.initialize must run before any Fresco view is inflated, which is why it happens
        // here in application onCreate.
        Fresco.initialize(getApplicationContext());

        WXPayAction = new WXPayAction(this);

        GlideLoader.getInstance().init(R.mipmap.sit);
    }
}
