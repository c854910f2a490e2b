/*
 * Lets the user request a withdrawal. init runs RequestWithdrawAsy, whose reply sets the shown
 * balance, the integer balance, the stored wechat_id and config_balance, the unit an amount must
 * be a multiple of. next checks the entered amount against those values and one of three method
 * rows, then opens WithdrawZfbActivity or WithdrawBankActivity with the amount under "money"; the
 * WeChat row only shows a toast. A WeChat login path also lives here: onResp takes the auth code,
 * getOpenID trades it for an openid, and GetWxAuthAsy uploads it.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseActivity;
import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.conn.GetWxAuthAsy;
import com.lc.fenxiaoshangcheng.conn.RequestWithdrawAsy;
import com.lc.fenxiaoshangcheng.conn.WithdrawSubmitAsy;
import com.lc.fenxiaoshangcheng.util.HttpUtil;
import com.lc.fenxiaoshangcheng.util.LogUtil;
import com.lc.fenxiaoshangcheng.util.RegularUtil;
import com.lc.fenxiaoshangcheng.view.CarCheckView;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.Http;
import com.fenrilio.helper.util.UtilToast;

import org.json.JSONObject;

public class WithDrawActivity extends BaseActivity implements IWXAPIEventHandler {

    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.cv_wx)
    CarCheckView cvWx;
    @BindView(R.id.cv_zfb)
    CarCheckView cvZfb;
    @BindView(R.id.cv_yhk)
    CarCheckView cvYhk;

    /**
     * Set from the withdraw-info reply and overwritten by the openid from getOpenID.
     */
    private String wechat_id;
    /**
     * Stays 0 until the withdraw-info reply arrives; next returns early while it is 0, which also
     * keeps m % config_balance from dividing by zero.
     */
    private int config_balance=0;
    /**
     * Whole units only: a reply balance of "120.75" is stored as 120.
     */
    private int balance=0;

    @Override
    protected int layoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void init() {
        setTitle("申请提现");
        setOption("提现记录", new OnOptionCall() {
            @Override
            public void onOption() {
                t(WithDrawRecordActivity.class);
            }
        });

        requestWithdrawAsy.member_id = BaseApplication.basePreferences.readUid();
        requestWithdrawAsy.execute();
    }

    @OnClick({R.id.rl_withdraw_to_wx, R.id.rl_withdraw_to_zfb, R.id.rl_withdraw_to_yhk,R.id.tv_sure})
    public void click(View view){
        switch (view.getId()){
            case R.id.rl_withdraw_to_wx:
                select(0);
                break;
            case R.id.rl_withdraw_to_zfb:
                select(1);
                break;
            case R.id.rl_withdraw_to_yhk:
                select(2);
                break;
            case R.id.tv_sure:
                next();
                break;
        }
    }

    /**
     * Checks the row for position and unchecks the other two, so at most one method is checked.
     */
    private void select(int position){
        cvWx.setCheck(position==0);
        cvZfb.setCheck(position==1);
        cvYhk.setCheck(position==2);
    }

    private void next(){
        // Before the withdraw-info reply arrives, pressing the button does nothing and shows no
        // message.
        if(config_balance==0)return;

        String money = etMoney.getText().toString();
        if(TextUtils.isEmpty(money)){
            UtilToast.show("请输入提现金额");
            return;
        }
        if(!RegularUtil.isMoney(money)){
            UtilToast.show("提现金额格式不正确");
            return;
        }
        int m = Integer.parseInt(money);
        // With config_balance 100: 50 fails the minimum, 250 fails the multiple check (250 % 100 =
        // 50), 300 passes both and is then checked against balance.
        if(m<config_balance){
            UtilToast.show("提现最低金额为￥"+config_balance);//提现最低金额
            return;
        }
        if(m%config_balance!=0){
            UtilToast.show("申请数额需为"+config_balance+"的整数倍");
            return;
        }
        // 余额
        if(m>balance){
            UtilToast.show("提现金额不能大于用户余额");
            return;
        }
        if(!cvWx.isCheck()&&!cvZfb.isCheck()&&!cvYhk.isCheck()){
            UtilToast.show("请选择提现方式");
            return;
        }
        // The amount goes on as the int already checked, not the raw text.
        Bundle bundle = new Bundle();
        bundle.putInt("money",m);
        // The rows are tested in order WeChat, then the zfb row, then the bank row; with select
        // only one is checked anyway.
        if(cvWx.isCheck()){
            //wx
            UtilToast.show("该功能暂未开通");
        }else if(cvZfb.isCheck()){
            //zfb
            t(WithdrawZfbActivity.class,bundle);
        }else if(cvYhk.isCheck()){
            //yhk
            t(WithdrawBankActivity.class,bundle);
        }
    }

    private void getWxAuth(){
        // handleIntent passes any response carried by this activity's intent to onReq/onResp, and
        // registerApp runs before sendReq so the request goes out under the same app id.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);

        api.handleIntent(getIntent(), this);

        api.registerApp("YOUR_WECHAT_APP_ID");

        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtil.log("baseResp.openId:"+baseResp.openId);

        SendAuth.Resp resp = (SendAuth.Resp) baseResp;
        // The code is read before the switch but used only on ERR_OK.
        String code = resp.code;
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                UtilToast.show("授权被拒绝");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                UtilToast.show("授权被取消");
                break;
            case BaseResp.ErrCode.ERR_OK:
                getOpenID(code);
                break;
            default:
                UtilToast.show("未知错误");
                break;
        }
    }

    private void getOpenID(String code){
        // Builds the WeChat OAuth token-exchange request with the auth code appended.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code="+code+"&grant_type=authorization_code";
        // The progress shown here is dismissed first thing in onResponse.
        Http.getInstance().show();
        new HttpUtil(new HttpUtil.CallBack() {
            @Override
            public void onResponse(String response) {
                Http.getInstance().dismiss();

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optString returns an empty string when "openid" is missing, and that value
                    // is still uploaded.
                    wechat_id = jsonObject.optString("openid");

                    LogUtil.log("wechat_id:"+wechat_id);
                    //上传wechat_id
                    getWxAuthAsy.member_id = BaseApplication.basePreferences.readUid();
                    getWxAuthAsy.wechat_id = wechat_id;
                    getWxAuthAsy.execute();

                } catch (Exception e) {
                    // If the reply is not JSON, nothing is uploaded and only the stack trace is
                    // printed.
                    e.printStackTrace();
                }

            }
        }).execute(url);
    }

    private WithdrawSubmitAsy withdrawSubmitAsy = new WithdrawSubmitAsy(new AsyCallBack<WithdrawSubmitAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, WithdrawSubmitAsy.Info info) throws Exception {
            // The server message is toasted in both cases; f() runs only on code 200.
            UtilToast.show(info.message);
            if(info.code==200){
                f();
            }
        }
    });

    private RequestWithdrawAsy requestWithdrawAsy = new RequestWithdrawAsy(new AsyCallBack<RequestWithdrawAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, RequestWithdrawAsy.Info info) throws Exception {
            if(info.code==200){
                tvBalance.setText("￥"+info.data.balance);
                // Parsed as a double and cast, so the decimal part is dropped before next compares
                // amounts.
                balance = (int) Double.parseDouble(info.data.balance);
                wechat_id = info.data.wechat_id;
                config_balance = info.data.config_balance;
                // With config_balance 100 the tip reads the minimum and the multiple as ￥100 and
                // 100.
                tvTip.setText("注:提现最低金额为￥"+config_balance+",且申请数额需为"+config_balance+"的整数倍");
            }else{
                UtilToast.show(info.message);
            }
        }
    });

    private GetWxAuthAsy getWxAuthAsy = new GetWxAuthAsy(new AsyCallBack<GetWxAuthAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, GetWxAuthAsy.Info info) throws Exception {
            // Only the server message is shown; the reply code is not checked.
            UtilToast.show(info.message);
        }
    });
}
