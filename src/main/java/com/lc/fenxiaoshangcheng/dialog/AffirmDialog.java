/*
 * Asks the user to confirm an action. It shows the given title, and both buttons close the dialog,
 * but only the affirm button first calls the subclass's onAffirm.
 */
package com.lc.fenxiaoshangcheng.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lc.fenxiaoshangcheng.R;

public abstract class AffirmDialog extends BaseDialog implements View.OnClickListener {
    public AffirmDialog(Context context, String title) {
        super(context);
        this.setContentView(R.layout.dialog_affirm);
        ((TextView) this.findViewById(R.id.affirm_title)).setText(title);
        this.findViewById(R.id.affirm_affirm).setOnClickListener(this);
        this.findViewById(R.id.affirm_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any other id, including the cancel button, falls through to the dismiss below.
        switch (view.getId()) {
            case R.id.affirm_affirm:
                onAffirm();
                break;
        }
        this.dismiss();
    }

    public abstract void onAffirm();
}
