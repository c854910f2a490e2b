package com.lc.fenxiaoshangcheng;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.lc.fenxiaoshangcheng.activity.MainActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/**
 * Looks and waits the order and address tests share: tabs, list rows, texts, dialogs.
 */
public abstract class ScreenTest extends AppTest {

    /** Logs in as seed member uid (phone 1380000000uid) and opens the main screen on this tab. */
    protected MainActivity main(String uid, int tab) throws Exception {
        MainActivity main = main(uid);
        click(main, new int[]{R.id.rl_0, R.id.rl_1, R.id.rl_2, R.id.rl_3}[tab]);
        settle();
        return main;
    }

    /** Waits for the list with this id to show row i, and returns it. */
    protected View row(final Activity activity, final int list, final int i) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ViewGroup) activity.findViewById(list)).getChildCount() > i;
            }
        });
        return ((ViewGroup) activity.findViewById(list)).getChildAt(i);
    }

    /** Waits until the list shows n rows. */
    protected void waitForRows(final View list, final int n) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ViewGroup) list).getChildCount() == n;
            }
        });
    }

    /** The window of the last dialog of this type shown (the loading dialog may show after it). */
    protected static View dialog(Class<? extends Dialog> type) {
        View found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            found = type.isInstance(d) ? d.getWindow().getDecorView() : found;
        }
        return found;
    }

    /** Waits until no request runs: the loading dialog has gone. */
    protected void waitLoaded() throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog latest = ShadowDialog.getLatestDialog();
                return latest == null || latest.getClass() != Dialog.class || !latest.isShowing();
            }
        });
    }
}
