/*
 * Bottom share panel built on ShareSDK. In its grid, positions 0 and 1 share a fixed title, text
 * and the url to WeChat friends or Moments, positions 2 to 4 show a not-yet-available toast, and
 * position 5 copies the url to the clipboard. When a SharediaOnItemClick is supplied, it receives
 * every tap position instead, and none of the built-in actions run. Share results go to the
 * PlatformActionListener, which is read at tap time, so it must be set before the user taps.
 */
package com.lc.fenxiaoshangcheng.dialog;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.adapter.ShareAdapter;
import com.mob.MobSDK;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.http.Http;
import com.fenrilio.helper.util.UtilToast;
import com.fenrilio.helper.view.AppAdaptGrid;

public class ShareDialog extends BaseDialog {
    @BoundView(R.id.share_cancel)
    private TextView cancel;
    @BoundView(R.id.share_grid_view)
    private AppAdaptGrid gridView;
    /**
     * Built once in onCreate and reused for every share tap.
     */
    private Platform.ShareParams sp;
    private Platform platform;
    /**
     * Set only by the url constructor. The other constructors leave it empty, and that empty value
     * is what gets shared or copied.
     */
    private String url = "";
    private PlatformActionListener platformActionListener;
    private SharediaOnItemClick sharediaOnItemClick;

    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    public interface SharediaOnItemClick {
        void onItemClick(int postion);
    }

    public ShareDialog(Context context) {
        super(context);
        // Each constructor initialises MobSDK with the context before any platform can be looked
        // up.
        MobSDK.init(context);
    }
    public ShareDialog(Context context,SharediaOnItemClick sharediaOnItemClick) {
        super(context);
        this.sharediaOnItemClick=sharediaOnItemClick;
        MobSDK.init(context);

    }

    public ShareDialog(Context context, String url) {
        super(context);
        this.url = url;
        MobSDK.init(context);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The share params are built here, when the dialog is first created, so they capture url
        // as it stands at that point.
        setContentView(R.layout.dialog_share);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        getWindow().setGravity(Gravity.BOTTOM);
        gridView.setAdapter(new ShareAdapter(getContext()));

        sp = new Platform.ShareParams();
        sp.setShareType(1);
        sp.setShareType(4);
        sp.setTitle(getContext().getResources().getString(R.string.app_name));// 标题
        sp.setText("这是一款购物类的APP");
        sp.setUrl(url);
        Log.e("onCreate: ", url);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A supplied item handler takes every tap, and the dialog then stays open unless
                // the handler closes it.
                if (sharediaOnItemClick != null) {
                    sharediaOnItemClick.onItemClick(i);
                } else {
                    switch (i) {
                        case 0:
                            // platform is looked up again on each tap, and the same sp is shared
                            // to it.
                            platform = ShareSDK.getPlatform(Wechat.NAME);
                            platform.setPlatformActionListener(platformActionListener);
                            platform.share(sp);
                            dismiss();
                            break;
                        case 1:
                            platform = ShareSDK.getPlatform(WechatMoments.NAME);
                            platform.setPlatformActionListener(platformActionListener);
                            platform.share(sp);
                            dismiss();
                            break;
                        case 2:
                        case 3:
                        case 4:
                            Http.getInstance().dismiss();
                            UtilToast.show("该功能尚未开通，敬请期待");
                            dismiss();
                            break;
                        case 5:
                            //获取剪贴板管理器：
                            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            // 将链接放到系统剪贴板里。
                            cm.setText(url);
                            // Confirms the copy with a toast, then closes the panel.
                            UtilToast.show("复制成功，可以发给朋友们了。");
                            Http.getInstance().dismiss();
                            dismiss();
                            break;
                    }
                }
            }
        });

    }

}
