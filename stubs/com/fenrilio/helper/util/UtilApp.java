// Stands in for the helper framework (com.fenrilio.helper), written from the app's calls.
package com.fenrilio.helper.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.fenrilio.helper.app.AppApplication;

/** Phone calls and the app's version, through the application. */
public class UtilApp {

    public static void call(String phone) {
        AppApplication.INSTANCE.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static String versionName() {
        AppApplication application = AppApplication.INSTANCE;
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
