/*
 * Invite-friends screen that shows the member's stored phone as the invite code and lets them
 * share a link to WeChat chat or Moments. init prepares one ShareParams object with title and
 * text, then a request fills in its URL and loads the returned picture into the image view. Each
 * click picks the target platform, attaches this activity as the listener, sets the image and
 * shares that same ShareParams object. The three listener callbacks toast the outcome and dismiss
 * the shared Http progress.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseActivity;
import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.conn.PostInvitingFriends;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.glide.GlideLoader;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.Http;
import com.fenrilio.helper.util.UtilToast;

import java.util.HashMap;

public class InvitingFriendsActivity extends BaseActivity implements PlatformActionListener, View.OnClickListener {

    @BoundView(R.id.tv_code)
    TextView tv_code;
    @BoundView(R.id.image)
    ImageView image;
    /**
     * isClick has the binder send taps on these two layouts to onClick below.
     */
    @BoundView(value = R.id.ll_WeChat, isClick = true)
    private LinearLayout ll_WeChat;
    @BoundView(value = R.id.ll_friends, isClick = true)
    private LinearLayout ll_friends;
    private Platform platform;
    private Platform.ShareParams sp;
    /**
     * The activity itself is the listener for every share, whichever platform is chosen.
     */
    private PlatformActionListener platformActionListener = this;
    @Override
    protected int layoutId() {
        return R.layout.activity_inviting_friends;
    }

    @Override
    protected void init() {
        setTitle("邀请好友");
        tv_code.setText(BaseApplication.basePreferences.readPhone());

        sp = new Platform.ShareParams();
        sp.setShareType(1);
        sp.setShareType(4);
        sp.setTitle(context.getResources().getString(R.string.app_name));
        sp.setText("这是一款购物类的APP");

        // The share URL is set only when this request returns code 200; a share started before the
        // response arrives, or after another code, goes out without it.
        new PostInvitingFriends(new AsyCallBack<PostInvitingFriends.Info>() {
            @Override
            public void onSuccess(String toast, int type, Object o, PostInvitingFriends.Info info) throws Exception {
                if (info.code == 200){
                    sp.setUrl(info.url);
                    GlideLoader.getInstance().get(context,info.picurl,image);
                }
            }
        }).execute(context);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //分享给微信朋友
            case R.id.ll_WeChat:
                platform = ShareSDK.getPlatform(Wechat.NAME);
                platform.setPlatformActionListener(platformActionListener);
                sp.setImageUrl("http://shop.example/logo176.png");
                // platform and sp are fields reused across clicks, so each share replaces the
                // previous platform reference and carries whatever sp holds at that moment.
                platform.share(sp);
                break;
            //分享到微信朋友圈
            case R.id.ll_friends:
                platform = ShareSDK.getPlatform(WechatMoments.NAME);
                platform.setPlatformActionListener(platformActionListener);
                sp.setImageUrl("http://shop.example/logo176.png");
                platform.share(sp);
                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        UtilToast.show("分享成功");
        // The Http progress is dismissed on every outcome, whether the share completed, failed or
        // was cancelled.
        Http.getInstance().dismiss();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        UtilToast.show("分享失败");
        Http.getInstance().dismiss();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        UtilToast.show("取消分享");
        Http.getInstance().dismiss();
    }
}
