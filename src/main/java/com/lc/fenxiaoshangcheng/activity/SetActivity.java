/*
 * Settings screen that routes taps to address management, feedback, password change, an update
 * check and sign-out. The update check sends the installed version code through UpdateVersionGet.
 * Its callback toasts the server text and, for code 200 or 401, opens UpDataDialog with two fixed
 * note lines and the returned data; otherwise it reports the app as current. Sign-out asks for
 * confirmation in TalkDialog, then blanks the stored uid and phone and returns to the home screen.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import butterknife.OnClick;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.adapter.UpdateAdapter;
import com.lc.fenxiaoshangcheng.base.BaseActivity;
import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.conn.UpdateVersionGet;
import com.lc.fenxiaoshangcheng.dialog.TalkDialog;
import com.lc.fenxiaoshangcheng.dialog.UpDataDialog;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class SetActivity extends BaseActivity {

    private UpdateVersionGet update = new UpdateVersionGet(new AsyCallBack<UpdateVersionGet.Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, UpdateVersionGet.Info info) throws Exception {
            UtilToast.show(toast);

            // Both 200 and 401 lead to the update dialog; every other code is treated as already
            // up to date.
            if (200 == info.code||info.code==401) {
                List<UpdateAdapter.UpdataItem> list = new ArrayList<>();
                list.add(new UpdateAdapter.UpdataItem("修复已知bug"));
                list.add(new UpdateAdapter.UpdataItem("加强用户体验"));
                new UpDataDialog(SetActivity.this.context,list,info.data).show();
            }else {
                UtilToast.show("已是最新版本");
            }
        }
    });

    /**
     * Returns the installed versionCode as a decimal string, e.g. 12 becomes "12"; if the package
     * lookup fails, the error is printed and an empty string is returned.
     */
    public String getVersionCode(Context ctx) {
        PackageManager packageManager = ctx.getPackageManager();// 获取packagemanager
        PackageInfo packInfo;
        String versionCode = "";
        try {
            packInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);// 获取当前应用的包信息
            int version = packInfo.versionCode;
            versionCode = version +"";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }


    @Override
    protected int layoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void init() {
        setTitle("设置");
    }

    @OnClick({R.id.ll_address, R.id.ll_feedback, R.id.ll_modify_password, R.id.ll_update, R.id.tv_quit})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                // Opens the address screen with an empty type extra.
                startActivity(new Intent(context, AddressManageActivity.class).putExtra("type", ""));
                break;
            case R.id.ll_feedback:
                t(FeedbackActivity.class);
                break;
            case R.id.ll_modify_password:
                t(ModifyPasswordActivity.class);
                break;
            case R.id.ll_update:
                // The version is read fresh on each tap, just before the request is sent.
                update.versions=getVersionCode(this);
                update.execute();
                break;
            case R.id.tv_quit:
                new TalkDialog.Builder(this).setTitle("确认退出?").setLeft("取消", new TalkDialog.Builder.OnLeftListener() {
                    @Override
                    public void onLeft() {

                    }
                }).setRight("确认", new TalkDialog.Builder.OnRightListener() {
                    @Override
                    public void onRight() {
                        // Signing out writes empty strings rather than removing the stored values.
                        BaseApplication.basePreferences.saveUid("");
                        BaseApplication.basePreferences.savePhone("");
                        tHome();
                    }
                }).create().show();
                break;
        }
    }
}
