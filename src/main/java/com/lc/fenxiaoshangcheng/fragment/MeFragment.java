/*
 * Shows the signed-in user's personal page. onResume displays the app version and cache size. If a
 * user id is stored, it also sends a MeAsy request whose successful response fills the avatar,
 * level label, nickname and id. One click handler routes to settings, profile editing, wallet,
 * team, messages and the order screen opened on a given tab. It also shows an about page in
 * WebActivity, opens the invite screen only after a PostIsBuyGoods check, and can clear the cache
 * and show the new size.
 */
package com.lc.fenxiaoshangcheng.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.activity.InvitingFriendsActivity;
import com.lc.fenxiaoshangcheng.activity.MessageCenterActivity;
import com.lc.fenxiaoshangcheng.activity.ModifyInfoActivity;
import com.lc.fenxiaoshangcheng.activity.OrderActivity;
import com.lc.fenxiaoshangcheng.activity.SetActivity;
import com.lc.fenxiaoshangcheng.activity.TeamActivity;
import com.lc.fenxiaoshangcheng.activity.WalletActivity;
import com.lc.fenxiaoshangcheng.activity.WebActivity;
import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.base.BaseFragment;
import com.lc.fenxiaoshangcheng.bean.BundleWebBean;
import com.lc.fenxiaoshangcheng.conn.MeAsy;
import com.lc.fenxiaoshangcheng.conn.PostIsBuyGoods;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilApp;
import com.fenrilio.helper.util.UtilData;
import com.fenrilio.helper.util.UtilToast;

public class MeFragment extends BaseFragment {


    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.sdv_avatar)
    SimpleDraweeView sdvAvatar;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.iv_QR)
    ImageView iv_QR;
    @BindView(R.id.ll_friends)
    LinearLayout ll_friends;
    @BindView(R.id.tv_cache)
    TextView tvCache;

    /**
     * This request is reused on every resume, and only a response with code 200 updates the views.
     * The avatar URL is the server base address followed by the returned relative path. The level
     * label is set only for is_vip 1 or 2, so any other value leaves the previous text in place.
     */
    private MeAsy meAsy = new MeAsy(new AsyCallBack<MeAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, MeAsy.Info info) throws Exception {
            if (info.code == 200) {
                sdvAvatar.setImageURI("http://shop.example/" + info.data.avatar);
                if (info.data.is_vip == 1) {
                    tvLevel.setText("普通用户");
                } else if (info.data.is_vip == 2) {
                    tvLevel.setText("股东");
                }
                tvName.setText(info.data.nickname);
                tvId.setText("用户ID:" + info.data.username);
            }
        }
    });


    @Override
    protected int layoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void init() {
        // Only the level image is fixed here. All profile text is filled later by the request
        // started in onResume.
        ivLevel.setImageResource(R.mipmap.huanguan);
    }

    @OnClick({R.id.tv_set, R.id.ll_about, R.id.iv_modify, R.id.rl_wallet, R.id.rl_wait_pay, R.id.rl_wait_send, R.id.rl_wait_receive, R.id.rl_wait_evaluate, R.id.rl_done, R.id.iv_QR, R.id.ll_message, R.id.ll_all_order, R.id.ll_team, R.id.ll_friends, R.id.ll_cache})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_set:
                t(SetActivity.class);
                break;
            case R.id.ll_about:
                // The about page is shown in WebActivity by passing a serializable BundleWebBean,
                // holding a title and a page address, under the key web.
                BundleWebBean bundleWebBean = new BundleWebBean();
                bundleWebBean.title = "关于我们";
                bundleWebBean.url = "https://shop.example/index.php/interfaces/about/index";
                Bundle bundle = new Bundle();
                bundle.putSerializable("web", bundleWebBean);
                t(WebActivity.class, bundle);
                break;
            case R.id.iv_modify://修改信息
                t(ModifyInfoActivity.class);
                break;
            case R.id.rl_wallet://钱包
                t(WalletActivity.class);
                break;
            case R.id.rl_wait_pay://待付款
                // The "order" extra selects the OrderActivity tab. PAY to DONE are the status tabs in
                // the order shown here, and ALL is used further down.
                Bundle bundle1 = new Bundle();
                bundle1.putInt("order", OrderActivity.PAY);
                t(OrderActivity.class, bundle1);
                break;
            case R.id.rl_wait_send://待发货
                Bundle bundle2 = new Bundle();
                bundle2.putInt("order", OrderActivity.SEND);
                t(OrderActivity.class, bundle2);
                break;
            case R.id.rl_wait_receive://待收货
                Bundle bundle3 = new Bundle();
                bundle3.putInt("order", OrderActivity.RECEIVE);
                t(OrderActivity.class, bundle3);
                break;
            case R.id.rl_wait_evaluate://待评价
                Bundle bundle4 = new Bundle();
                bundle4.putInt("order", OrderActivity.EVALUATE);
                t(OrderActivity.class, bundle4);
                break;
            case R.id.rl_done://完成
                Bundle bundle5 = new Bundle();
                bundle5.putInt("order", OrderActivity.DONE);
                t(OrderActivity.class, bundle5);
                break;
            case R.id.iv_QR://邀请二维码
                // Each tap sends a fresh PostIsBuyGoods request. Code 200 opens
                // InvitingFriendsActivity, and any other code shows the server's message instead.
                new PostIsBuyGoods(new AsyCallBack<PostIsBuyGoods.Info>() {
                    @Override
                    public void onSuccess(String toast, int type, Object o, PostIsBuyGoods.Info info) throws Exception {
                        if (info.code == 200) {
                            t(InvitingFriendsActivity.class);
                        } else {
                            UtilToast.show(info.message);
                        }
                    }
                }).execute(getContext());

                break;
            case R.id.ll_message://消息
                t(MessageCenterActivity.class);
                break;
            case R.id.ll_all_order://全部订单
                Bundle bundle6 = new Bundle();
                bundle6.putInt("order", OrderActivity.ALL);
                t(OrderActivity.class, bundle6);
                break;
            case R.id.ll_team://我的团队
                t(TeamActivity.class);
                break;

            case R.id.ll_friends://邀请好友
                // This runs the same check as the QR code button, so both entry points reach the
                // invite screen only after a 200 response.
                new PostIsBuyGoods(new AsyCallBack<PostIsBuyGoods.Info>() {
                    @Override
                    public void onSuccess(String toast, int type, Object o, PostIsBuyGoods.Info info) throws Exception {
                        if (info.code == 200) {
                            t(InvitingFriendsActivity.class);
                        } else {
                            UtilToast.show(info.message);
                        }
                    }
                }).execute(getContext());
                break;

            case R.id.ll_cache:
                // The cache is cleared first and its size is read back, so the label shows what
                // remains. If reading the size fails, the error is only logged and the
                // confirmation toast still appears.
                UtilData.clearAllCache();
                try {
                    tvCache.setText(UtilData.getTotalCacheSize());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                UtilToast.show("已清除缓存");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Version and cache size are redrawn on every resume, so they are current each time the
        // screen comes back into view.
        tvVersion.setText("V" + UtilApp.versionName());

        try {
            tvCache.setText(UtilData.getTotalCacheSize());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The profile is fetched only when a user id is stored. When none is stored, no request is
        // sent and the views keep whatever they showed before.
        if (!TextUtils.isEmpty(BaseApplication.basePreferences.readUid())) {
            // The shared request's user_id is overwritten before each execute, so a change of
            // account is picked up on the next resume.
            meAsy.user_id = BaseApplication.basePreferences.readUid();
            meAsy.execute(false);
        }

    }
}
