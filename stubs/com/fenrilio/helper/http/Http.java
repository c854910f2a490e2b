// Stands in for the helper framework (com.fenrilio.helper), written from the app's calls.
package com.fenrilio.helper.http;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

import com.fenrilio.helper.app.AppApplication;

/** The shared loading dialog, shown while requests run (dismissed when the last one ends). */
public class Http {
    private static final Http INSTANCE = new Http();

    private Dialog dialog;
    private Activity owner;
    private int pending;

    public static Http getInstance() {
        return INSTANCE;
    }

    /** Shows the dialog on the current activity. */
    public void show() {
        show(null);
    }

    public void dismiss() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (RuntimeException e) {
                // Its activity has gone; so has the dialog.
            }
            dialog = null;
            owner = null;
        }
    }

    /** A request starts: shows the dialog on context (or the current activity). */
    void open(Context context) {
        show(context);
        pending++;
    }

    /** A request has ended. */
    void close() {
        if (pending > 0 && --pending == 0) {
            dismiss();
        }
    }

    private void show(Context context) {
        Activity activity = context instanceof Activity ? (Activity) context : AppApplication.INSTANCE.currentActivity();
        if (activity == null || activity.isFinishing() || activity == owner && dialog.isShowing()) {
            return;
        }
        dismiss();
        pending = 0;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        owner = activity;
    }
}
