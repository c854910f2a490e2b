/*
 * Shows the given phone number in a dialog with call and cancel buttons; a tap on call runs the
 * subclass's onPhone, and any tap closes the dialog.
 */
package com.lc.fenxiaoshangcheng.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lc.fenxiaoshangcheng.R;

/**
 * Shows the customer-service number with a call button; subclasses place the call.
 */
public abstract class HelpCenterDialog extends BaseDialog implements View.OnClickListener {
    public HelpCenterDialog(Context context, String phone) {
        super(context);
        this.setContentView(R.layout.dialog_help_center);
        ((TextView) this.findViewById(R.id.tv_phone)).setText(phone);
        this.findViewById(R.id.tv_call).setOnClickListener(this);
        this.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Cancel skips onPhone; both buttons then fall through to dismiss.
        if (view.getId() == R.id.tv_call) {
            onPhone();
        }
        this.dismiss();
    }

    protected abstract void onPhone();
}
