package com.lc.fenxiaoshangcheng.activity;

import android.Manifest;

import com.lc.fenxiaoshangcheng.base.BaseActivity;

import kr.co.namee.permissiongen.PermissionGen;

/**
 * Base of the main screen: on its first resume it asks for the runtime permissions the app needs
 * (the customer-service call, the camera and the pictures of the evaluations and the avatar).
 */
public abstract class CheckPermissionsActivity extends BaseActivity {
    private boolean checked;

    @Override
    protected void onResume() {
        super.onResume();
        if (!checked) {
            checked = true;
            PermissionGen.with(this).addRequestCode(1).permissions(Manifest.permission.CALL_PHONE,
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
        }
    }
}
