package com.lc.fenxiaoshangcheng.activity;

import android.Manifest;
import android.support.v4.app.Fragment;

import com.lc.fenxiaoshangcheng.base.BaseActivity;

import kr.co.namee.permissiongen.PermissionGen;

/**
 * Base of the main screen: on its first resume it asks for the runtime permissions the app needs
 * and passes the answer to the fragments shown, whose @PermissionSuccess(requestCode = 89)
 * methods then run (HomeFragment's places the customer-service call).
 */
public abstract class CheckPermissionsActivity extends BaseActivity {
    private static final int REQUEST_CODE = 89;
    private boolean checked;

    @Override
    protected void onResume() {
        super.onResume();
        if (!checked) {
            checked = true;
            PermissionGen.with(this).addRequestCode(REQUEST_CODE).permissions(Manifest.permission.CALL_PHONE,
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            PermissionGen.onRequestPermissionsResult(fragment, requestCode, permissions, grantResults);
        }
    }
}
