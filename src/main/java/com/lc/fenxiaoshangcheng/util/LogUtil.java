/*
 * Every message goes under one fixed tag, so the app's logs filter together.
 */
package com.lc.fenxiaoshangcheng.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "fenxiaoshangcheng";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
