/*
 * First step of sign-up: collects a phone number, an SMS code and an invite value, then hands them
 * to SetPasswordActivity, which performs the registration. Tapping the code button validates the
 * phone and runs CodeAsy with type "reg". On a 200 reply its callback stores the returned code in
 * codeX and starts a 60-second countdown. register checks each field in order, compares the typed
 * code locally against codeX, and stops at the first failure with a toast. The agreement toggle
 * and the link to the terms page share the same click handler.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseActivity;
import com.lc.fenxiaoshangcheng.bean.RegisterBean;
import com.lc.fenxiaoshangcheng.conn.CodeAsy;
import com.lc.fenxiaoshangcheng.util.RegularUtil;
import com.lc.fenxiaoshangcheng.view.CountDownTextView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_invite)
    EditText etInvite;
    @BindView(R.id.tv_code)
    CountDownTextView tvCode;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.tv_agree)
    TextView tv_agree;
    /**
     * Agreement starts accepted; each tap on the checkbox image flips it and swaps between the
     * checked and unchecked icons.
     */
    private boolean agree = true;

    /**
     * Code returned by the last successful CodeAsy call; it is -1 until one arrives.
     */
    private int codeX = -1;

    private CodeAsy codeAsy = new CodeAsy(new AsyCallBack<CodeAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, CodeAsy.Info info) throws Exception {
            UtilToast.show(info.message);
            // The server message is always toasted; only a 200 reply stores the code and starts
            // the countdown.
            if (info.code == 200) {
                codeX = info.data.code;
                tvCode.startCountDown(60);
            }
        }
    });

    @Override
    protected int layoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void init() {
        setTitle("注册");
    }

    @OnClick({R.id.tv_register, R.id.tv_code, R.id.iv_agree, R.id.tv_agree})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                register();
                break;
            case R.id.tv_code:
                // Runs the same empty and format checks as register, so no request is sent for a
                // malformed number.
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    UtilToast.show(etPhone.getHint());
                    return;
                }
                if (!RegularUtil.isPhone(phone)) {
                    UtilToast.show("手机号格式不正确");
                    return;
                }
                codeAsy.phone = phone;
                codeAsy.type = "reg";
                codeAsy.execute();
                break;
            case R.id.iv_agree:
                agree = !agree;
                ivAgree.setImageResource(agree ? R.mipmap.xz : R.mipmap.wxz);
                break;
            case R.id.tv_agree:
                //查看服务协议
                context.startActivity(new Intent(context, Web1Activity.class)
                        .putExtra("url", "https://shop.example/index.php/interfaces/about/user_agreement")
                        .putExtra("title", "注册协议"));
                break;
        }
    }

    private void register() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            UtilToast.show(etPhone.getHint());
            return;
        }
        if (!RegularUtil.isPhone(phone)) {
            UtilToast.show("手机号格式不正确");
            return;
        }
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            UtilToast.show(etCode.getHint());
            return;
        }
        // The typed code must equal the decimal form of codeX exactly, e.g. codeX 4821 accepts
        // only "4821", not "04821".
        if (!code.equals(codeX + "")) {
            UtilToast.show("验证码不正确");
            return;
        }
        // The invite field is required here; an empty value stops registration with its hint text.
        String invite = etInvite.getText().toString();
        if (TextUtils.isEmpty(invite)) {
            UtilToast.show(etInvite.getHint());
            return;
        }
        if (!agree) {
            UtilToast.show("请同意用户注册手册");
            return;
        }
        // No network call happens here: the validated values travel in a serializable RegisterBean
        // under SetPasswordActivity.KEY, and that screen reads them back in its init.
        RegisterBean bean = new RegisterBean();
        bean.username = phone;
        bean.code = code;
        bean.invite_member_id = invite;
        Bundle bundle = new Bundle();
        bundle.putSerializable(SetPasswordActivity.KEY, bean);
        t(SetPasswordActivity.class, bundle);
    }

}
