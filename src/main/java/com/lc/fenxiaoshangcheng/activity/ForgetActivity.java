/*
 * The first step of a password reset. It sends an SMS code for the phone number with type
 * "forget", then checks the phone and the code. On success it opens ResetActivity with the phone
 * under "reset". Both the code button and Next check that the phone is not empty and matches
 * RegularUtil.isPhone before any request is made. The phone text is used untrimmed.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseActivity;
import com.lc.fenxiaoshangcheng.conn.CodeAsy;
import com.lc.fenxiaoshangcheng.conn.ForgetNextAsy;
import com.lc.fenxiaoshangcheng.util.RegularUtil;
import com.lc.fenxiaoshangcheng.view.CountDownTextView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

public class ForgetActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    CountDownTextView tvCode;

    @Override
    protected int layoutId() {
        return R.layout.activity_forget;
    }

    @Override
    protected void init() {
        setTitle("忘记密码");
    }

    @OnClick({R.id.tv_code, R.id.tv_next})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    UtilToast.show(etPhone.getHint());
                } else if (!RegularUtil.isPhone(phone)) {
                    UtilToast.show("手机号格式不正确");
                } else {
                    // The "forget" type marks this code request as the reset case.
                    codeAsy.phone = phone;
                    codeAsy.type = "forget";
                    codeAsy.execute();
                }
                break;
            case R.id.tv_next:
                next();
                break;
        }
    }

    private void next() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            UtilToast.show(etPhone.getHint());
        } else if (!RegularUtil.isPhone(phone)) {
            UtilToast.show("手机号格式不正确");
        } else {
            String code = etCode.getText().toString();
            if (TextUtils.isEmpty(code)) {
                UtilToast.show(etCode.getHint());
            } else {
                // The phone is sent as the username field.
                forgetNextAsy.username = phone;
                forgetNextAsy.code = code;
                forgetNextAsy.execute();
            }
        }
    }

    /**
     * The server message is shown whatever the result, but the 60-second countdown on the button
     * starts only on code 200.
     */
    private CodeAsy codeAsy = new CodeAsy(new AsyCallBack<CodeAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, CodeAsy.Info info) throws Exception {
            UtilToast.show(info.message);
            if (info.code == 200) {
                tvCode.startCountDown(60);
            }
        }
    });

    private ForgetNextAsy forgetNextAsy = new ForgetNextAsy(new AsyCallBack<ForgetNextAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, ForgetNextAsy.Info info) throws Exception {
            if (info.code == 200) {
                Bundle b = new Bundle();
                // Reads the username that was sent, not the current text, so edits made after
                // submitting do not change what ResetActivity receives.
                b.putString("reset", forgetNextAsy.username);
                t(ResetActivity.class, b);
            } else {
                UtilToast.show(info.message);
            }
        }
    });
}
