/*
 * Shows the user's wallet: the total, balance and integral fields and five award amounts, each as
 * a "￥" string. The data comes from MyWalletAsy, which is run in onResume rather than init, so the
 * figures are read again each time the screen comes back to the front, for example after returning
 * from withdrawal. Row clicks open income detail, withdrawal, or AwardDetailActivity with an int
 * under the key "award" naming which award to list.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseActivity;
import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.conn.MyWalletAsy;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

public class WalletActivity extends BaseActivity {

    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_retail_award)
    TextView tvRetailAward;
    @BindView(R.id.tv_float_award)
    TextView tvFloatAward;
    @BindView(R.id.tv_bibasic_award)
    TextView tvBibasicAward;
    @BindView(R.id.tv_partner_bonus)
    TextView tvPartnerBonus;
    @BindView(R.id.tv_partner_award)
    TextView tvPartnerAward;
    /**
     * Shown only when the reply's is_vip ends with "2", hidden otherwise.
     */
    @BindView(R.id.ll_is_vip)
    LinearLayout ll_is_vip;

    @Override
    protected int layoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void init() {
        setTitle("钱包");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The uid is read on each resume, and the request repeats on every return to this screen.
        myWalletAsy.member_id = BaseApplication.basePreferences.readUid();
        myWalletAsy.execute();
    }

    @OnClick({R.id.rl_detail, R.id.rl_withdraw, R.id.rl_retail_award, R.id.rl_float_award, R.id.rl_bibasic_award,
    R.id.rl_partner_bonus, R.id.rl_partner_award})
    public void click(View view){
        switch (view.getId()){
            case R.id.rl_detail:
                t(IncomeDetailActivity.class);
                break;
            case R.id.rl_withdraw:
                t(WithDrawActivity.class);
                break;
            case R.id.rl_retail_award:
                // Each case uses its own Bundle name because locals declared in one switch share a
                // single scope, so a repeated name would not compile.
                Bundle bundle = new Bundle();
                // Every award row sends one AwardDetailActivity constant under the same key
                // "award".
                bundle.putInt("award",AwardDetailActivity.RETAIL);//零售奖励
                t(AwardDetailActivity.class,bundle);
                break;
            case R.id.rl_float_award:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("award",AwardDetailActivity.FLOAT);//浮动奖励
                t(AwardDetailActivity.class,bundle1);
                break;
            case R.id.rl_bibasic_award:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("award",AwardDetailActivity.BIBASIC);//基础奖励
                t(AwardDetailActivity.class,bundle2);
                break;
            case R.id.rl_partner_bonus:
                Bundle bundle3 = new Bundle();
                bundle3.putInt("award",AwardDetailActivity.BONUS);//合伙人分红
                t(AwardDetailActivity.class,bundle3);
                break;
            case R.id.rl_partner_award:
                Bundle bundle4 = new Bundle();
                bundle4.putInt("award",AwardDetailActivity.RECOMMEND);//合伙人奖励
                t(AwardDetailActivity.class,bundle4);
                break;
        }
    }

    private MyWalletAsy myWalletAsy = new MyWalletAsy(new AsyCallBack<MyWalletAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, MyWalletAsy.Info info) throws Exception {
            if(info.code==200){
                // Values are shown as received after a "￥" prefix, with no number formatting.
                tvNum.setText("￥"+info.data.total_balance);
                tvBalance.setText("￥"+info.data.balance);
                tvIntegral.setText("￥"+info.data.integral);

                tvRetailAward.setText("￥"+info.data.y);// 零售奖励
                tvFloatAward.setText("￥"+info.data.f);// 浮动奖励
                tvBibasicAward.setText("￥"+info.data.e);// 基础奖励
                tvPartnerBonus.setText("￥"+info.data.g);// 合伙人分红
                tvPartnerAward.setText("￥"+info.data.gt);// 合伙人奖励

                // endsWith means "2" and also values like "12" show the row; a null is_vip would
                // throw out of onSuccess.
                if(info.data.is_vip.endsWith("2")){// 是否是合伙人，2是
                    ll_is_vip.setVisibility(View.VISIBLE);
                }else{
                    ll_is_vip.setVisibility(View.GONE);
                }

            }else{
                // On a non-200 reply only the message is toasted, and the fields keep their
                // earlier text.
                UtilToast.show(info.message);
            }
        }
    });
}
