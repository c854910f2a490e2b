package com.lc.fenxiaoshangcheng.dialog;

import android.content.Context;

import com.lc.fenxiaoshangcheng.R;
import com.fenrilio.helper.dialog.AppDialog;

/**
 * Centred dialog in the app's dialog style.
 */
public class BaseDialog extends AppDialog {
    public BaseDialog(Context context) {
        super(context, R.style.Dialog);
    }
}
