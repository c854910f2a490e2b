/*
 * Home screen holding a bottom navigation bar and a single fragment container. Each tab tap puts a
 * new fragment into the container and highlights the tab, but the cart and profile tabs first
 * check for a stored user id and open login instead when it is empty. onNewIntent lets other
 * screens switch back to the home or cart tab through an int extra. init also sends the installed
 * version code to the update request, whose callback opens an update dialog.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.adapter.UpdateAdapter;
import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.conn.UpdateVersionGet;
import com.lc.fenxiaoshangcheng.dialog.UpDataDialog;
import com.lc.fenxiaoshangcheng.fragment.CarFragment;
import com.lc.fenxiaoshangcheng.fragment.HomeFragment;
import com.lc.fenxiaoshangcheng.fragment.MeFragment;
import com.lc.fenxiaoshangcheng.fragment.ShopFragment;
import com.lc.fenxiaoshangcheng.util.FragmentUtil;
import com.lc.fenxiaoshangcheng.view.NavigationBar;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页
 */
public class MainActivity extends CheckPermissionsActivity {

    @BindView(R.id.nb)
    NavigationBar nb;
    /**
     * Change-note rows shown by the update dialog, filled in the update callback.
     */
    List<UpdateAdapter.UpdataItem> list = new ArrayList<>();
    private UpdateVersionGet update = new UpdateVersionGet(new AsyCallBack<UpdateVersionGet.Info>(){
        @Override
        public void onSuccess(String toast, int type, Object o, UpdateVersionGet.Info info) throws Exception {
            UtilToast.show(toast);
            // Both 200 and 401 open the dialog with two fixed change notes and the response data;
            // any other code only shows the toast.
            if (200 == info.code || info.code == 401) {
                list.add(new UpdateAdapter.UpdataItem("修复已知bug"));
                list.add(new UpdateAdapter.UpdataItem("加强用户体验"));
                new UpDataDialog(context, list, info.data).show();
            }
        }
    });

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing code extra gives -1, which matches no case, so the current tab stays; only 0
        // (home) and 2 (cart) are handled here, without the login check the tab bar applies.
        int code =intent.getIntExtra("code",-1);
        switch (code){
            case 0:
                FragmentUtil.addFragment(getSupportFragmentManager(), new HomeFragment(), R.id.fl);
                nb.select(0);
                break;
            case 2:
                FragmentUtil.addFragment(getSupportFragmentManager(), new CarFragment(), R.id.fl);
                nb.select(2);
                break;
        }
    }


    @Override
    protected int layoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        // Home is shown and selected at start, before any tap.
        FragmentUtil.addFragment(getSupportFragmentManager(), new HomeFragment(), R.id.fl);
        nb.select(0);
        nb.setOnCall(new NavigationBar.OnCall() {
            @Override
            public void click(int position) {
                switch (position) {
                    case 0:
                        FragmentUtil.addFragment(getSupportFragmentManager(), new HomeFragment(), R.id.fl);
                        nb.select(position);
                        break;
                    case 1:
                        FragmentUtil.addFragment(getSupportFragmentManager(), new ShopFragment(), R.id.fl);
                        nb.select(position);
                        break;
                    case 2:
                        // Without a stored user id, login opens and nb.select is not called, so
                        // the previous tab stays highlighted.
                        if (TextUtils.isEmpty(BaseApplication.basePreferences.readUid())){
                            t(LoginActivity.class);
                        }else {
                            FragmentUtil.addFragment(getSupportFragmentManager(), new CarFragment(), R.id.fl);
                            nb.select(position);
                        }

                        break;
                    case 3:
                        if (TextUtils.isEmpty(BaseApplication.basePreferences.readUid())){
                            t(LoginActivity.class);
                        }else {
                            FragmentUtil.addFragment(getSupportFragmentManager(), new MeFragment(), R.id.fl);
                            nb.select(position);
                        }
                        break;
                }
            }
        });

        // The version sent is the string from getVersionCode, which is empty if the package lookup
        // failed.
        update.versions = getVersionCode(this);
        update.execute(context, false);
    }

    /**
     * Reads this package's own versionCode and returns it as a decimal string, so a code of 12
     * becomes "12"; if the package lookup throws NameNotFoundException, it prints the trace and
     * returns an empty string.
     */
    public String getVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String versionCode = "";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode + "";

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
