/*
 * Loads the user's profile on create and shows the avatar, the username and the nickname. Tapping
 * the avatar opens a dialog to take a new photo with the camera or pick one image from a selector;
 * either path ends in uploadAvatar, which sends the file at once and shows the returned image.
 * Save sends the trimmed nickname and closes the screen when the reply's code is 200. Each request
 * object is a reused field: the code sets its inputs and then calls execute, so the inputs sent
 * are the ones set just before that call.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.conn.ModifyAvatarAsy;
import com.lc.fenxiaoshangcheng.conn.ModifyInfoGetAsy;
import com.lc.fenxiaoshangcheng.conn.ModifyInfoPostAsy;
import com.lc.fenxiaoshangcheng.dialog.PhotoDialog;
import com.fenrilio.helper.activity.AppPictureActivity;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.entity.AppCrop;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import java.io.File;

/**
 * 个人信息: shows the profile; a tap on the avatar takes a new one with the camera or from the
 * gallery and uploads it at once; "保存" saves the nickname.
 */
public class ModifyInfoActivity extends AppPictureActivity implements View.OnClickListener {
    /**
     * Request code for the image selector, matched again in onActivityResult.
     */
    private static final int GALLERY = 1;

    /**
     * The three isClick views are exactly the ids that onClick switches on.
     */
    @BoundView(isClick = true, value = R.id.rl_back)
    private View rl_back;
    @BoundView(R.id.tv_title)
    private TextView tv_title;
    @BoundView(isClick = true, value = R.id.sdv_avatar)
    private SimpleDraweeView sdv_avatar;
    @BoundView(R.id.tv_username)
    private TextView tv_username;
    @BoundView(R.id.et_nickname)
    private EditText et_nickname;
    @BoundView(isClick = true, value = R.id.tv_save)
    private TextView tv_save;

    /**
     * On code 200, fills the avatar from the fixed host prefix plus the returned path, and fills
     * the username and the editable nickname; any other code only shows the reply's message.
     */
    private ModifyInfoGetAsy modifyInfoGetAsy = new ModifyInfoGetAsy(new AsyCallBack<ModifyInfoGetAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, ModifyInfoGetAsy.Info info) throws Exception {
            if (info.code == 200) {
                sdv_avatar.setImageURI("http://shop.example/" + info.data.avatar);
                tv_username.setText(info.data.username);
                et_nickname.setText(info.data.nickname);
            } else {
                UtilToast.show(info.message);
            }
        }
    });

    /**
     * The message is shown whatever the outcome. Only on code 200 is the avatar replaced, here
     * with info.data used directly as the path, unlike info.data.avatar in the profile reply.
     */
    private ModifyAvatarAsy modifyAvatarAsy = new ModifyAvatarAsy(new AsyCallBack<ModifyAvatarAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, ModifyAvatarAsy.Info info) throws Exception {
            UtilToast.show(info.message);
            if (info.code == 200) {
                sdv_avatar.setImageURI("http://shop.example/" + info.data);
            }
        }
    });

    /**
     * Shows the message and leaves the screen only on code 200, so a failed save keeps the edits
     * on screen.
     */
    private ModifyInfoPostAsy modifyInfoPostAsy = new ModifyInfoPostAsy(new AsyCallBack<ModifyInfoPostAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, ModifyInfoPostAsy.Info info) throws Exception {
            UtilToast.show(info.message);
            if (info.code == 200) {
                finish();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_info);
        tv_title.setText("个人信息");
        // user_id must be set before execute, because the request reads the field values at that
        // moment.
        modifyInfoGetAsy.user_id = BaseApplication.basePreferences.readUid();
        modifyInfoGetAsy.execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.sdv_avatar:
                // The anonymous PhotoDialog decides only where the image comes from; both branches
                // lead to uploadAvatar, one through resultPhotoPath and one through
                // onActivityResult.
                new PhotoDialog(this) {
                    @Override
                    protected void camera() {
                        startCamera(null);
                    }

                    @Override
                    protected void gallery() {
                        // max_select_count 1 limits the selector to one picture, so only element 0
                        // of the result is used below.
                        startActivityForResult(new Intent(context, MultiSelectorImagesActivity.class)
                                .putExtra("max_select_count", 1), GALLERY);
                    }
                }.show();
                break;
            case R.id.tv_save:
                // The nickname is trimmed first, so input made only of spaces counts as empty and
                // the field's hint is shown instead of a request.
                String nickname = et_nickname.getText().toString().trim();
                if (TextUtils.isEmpty(nickname)) {
                    UtilToast.show(et_nickname.getHint());
                } else {
                    // Sets both inputs on the shared request object and then executes it.
                    modifyInfoPostAsy.user_id = BaseApplication.basePreferences.readUid();
                    modifyInfoPostAsy.nickname = nickname;
                    modifyInfoPostAsy.execute();
                }
                break;
        }
    }

    @Override
    protected void resultPhotoPath(ImageView iv, String filePath) {
        uploadAvatar(filePath);
    }

    @Override
    protected AppCrop getCrop() {
        return new AppCrop().setCrop(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must pass: the request code is the selector's, the result is OK (so a
        // cancelled selector does nothing), and the list is not empty. Only then is the first path
        // uploaded.
        if (requestCode == GALLERY && resultCode == RESULT_OK && !data.getStringArrayListExtra("select_result").isEmpty()) {
            uploadAvatar(data.getStringArrayListExtra("select_result").get(0));
        }
    }

    /**
     * Shared by the camera and gallery paths: it sets the user id and the file on the reused
     * request, then executes it.
     */
    private void uploadAvatar(String path) {
        modifyAvatarAsy.user_id = BaseApplication.basePreferences.readUid();
        modifyAvatarAsy.avatar = new File(path);
        modifyAvatarAsy.execute();
    }
}
