/*
 * Bottom-sheet chooser with camera, gallery and cancel rows; subclasses supply what the camera and
 * gallery rows do. Every row closes the sheet before its action runs.
 */
package com.lc.fenxiaoshangcheng.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.lc.fenxiaoshangcheng.R;
import com.fenrilio.helper.dialog.AppDialog;

/**
 * 拍照选择对话框
 */

public abstract class PhotoDialog extends AppDialog implements View.OnClickListener{
    private RelativeLayout rlCamera, rlGallery, rlCancel;

    public PhotoDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_photo);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        getWindow().setWindowAnimations(R.style.AreaDialogAnim);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // Requires an Activity context, since the cast fails otherwise, and makes the sheet as
        // wide as the screen.
        lp.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        rlCamera = (RelativeLayout) findViewById(R.id.rl_camera);
        rlGallery = (RelativeLayout) findViewById(R.id.rl_gallery);
        rlCancel = (RelativeLayout) findViewById(R.id.rl_cancel);

        rlCamera.setOnClickListener(this);
        rlGallery.setOnClickListener(this);
        rlCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The dialog closes first for every row, including cancel, which does nothing else.
        this.dismiss();
        switch (view.getId()) {
            case R.id.rl_camera:
                camera();
                break;
            case R.id.rl_gallery:
                gallery();
                break;
            case R.id.rl_cancel:
                break;
        }
    }

    /**
     * Called only after the dialog has already been dismissed, so an implementation can open
     * another screen without the sheet left on top.
     */
    protected abstract void camera();

    protected abstract void gallery();

}
