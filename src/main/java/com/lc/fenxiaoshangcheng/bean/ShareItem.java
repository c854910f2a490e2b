package com.lc.fenxiaoshangcheng.bean;

import com.lc.fenxiaoshangcheng.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A target of the share dialog: its icon and its name.
 */
public class ShareItem {
    public int imageId;
    public String name;

    public ShareItem(int imageId, String name) {
        this.imageId = imageId;
        this.name = name;
    }

    /**
     * The six targets in the order ShareDialog handles the taps: WeChat friend, Moments, three not
     * yet available, copy link.
     */
    public static List<ShareItem> GetList() {
        List<ShareItem> list = new ArrayList<>();
        list.add(new ShareItem(R.mipmap.share_wechat, "微信好友"));
        list.add(new ShareItem(R.mipmap.share_moments, "朋友圈"));
        list.add(new ShareItem(R.mipmap.share_qq, "QQ好友"));
        list.add(new ShareItem(R.mipmap.share_qzone, "QQ空间"));
        list.add(new ShareItem(R.mipmap.share_weibo, "新浪微博"));
        list.add(new ShareItem(R.mipmap.share_link, "复制链接"));
        return list;
    }
}
