package com.lc.fenxiaoshangcheng.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class FragmentUtil {

    /**
     * Shows fragment in the container containerId in place of the one there. State loss is
     * allowed, since MainActivity also switches tabs from onNewIntent.
     */
    public static void addFragment(FragmentManager manager, Fragment fragment, int containerId) {
        manager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }
}
