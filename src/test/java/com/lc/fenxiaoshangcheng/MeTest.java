/*
 * Exercises the Me tab's actions through MemberTest's helpers: me() logs a seeded member in and
 * opens the Me tab, and settings() goes on to SetActivity. Tests seed or read messages, feedback
 * and versionCode under the server.state lock. Where a result arrives later, such as a started
 * activity, a loaded QR picture or a shown dialog, they poll with waitUntil. update() is shared by
 * both version tests and checks the dialog's notes, the download intent and the dismissal.
 */
package com.lc.fenxiaoshangcheng;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.lc.fenxiaoshangcheng.activity.FeedbackActivity;
import com.lc.fenxiaoshangcheng.activity.InvitingFriendsActivity;
import com.lc.fenxiaoshangcheng.activity.MainActivity;
import com.lc.fenxiaoshangcheng.activity.MessageCenterActivity;
import com.lc.fenxiaoshangcheng.activity.SetActivity;
import com.lc.fenxiaoshangcheng.activity.WebActivity;
import com.lc.fenxiaoshangcheng.dialog.UpDataDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import shopserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invite and share, messages, feedback, settings, about, version update and cache. */
public class MeTest extends MemberTest {

    /**
     * Opens the Me tab for this member, then taps tv_set and returns the started settings screen.
     */
    private SetActivity settings(String uid) throws Exception {
        MainActivity main = me(uid);
        click(main, R.id.tv_set);
        return next(main, SetActivity.class);
    }

    @Test
    public void inviteFriends() throws Exception {
        // Member 3 is refused the QR invite with a toast, while member 2 reaches the invite
        // screen.
        MainActivity main = me("3");
        click(main, R.id.iv_QR);
        waitForToast("购买商品后才能邀请好友");
        final MainActivity member = me("2");
        click(member, R.id.ll_friends);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Peeks rather than takes the started intent, so next() below can still consume
                // it.
                Intent started = shadowOf(member).peekNextStartedActivity();
                return started != null && new ComponentName(member, InvitingFriendsActivity.class).equals(started.getComponent());
            }
        });
        InvitingFriendsActivity invite = next(member, InvitingFriendsActivity.class);
        // The invite code shown is the member's phone number.
        assertEquals("13800000002", text(invite, R.id.tv_code));
        final ImageView qr = (ImageView) invite.findViewById(R.id.image);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The QR counts as loaded once Glide's cross-fade drawable has a GlideDrawable as
                // its second layer.
                return qr.getDrawable() instanceof TransitionDrawable
                        && ((TransitionDrawable) qr.getDrawable()).getDrawable(1) instanceof GlideDrawable;
            }
        });
        // Both share targets toast 分享失败 here; toasts are reset between them so the second wait
        // needs a fresh toast.
        click(invite, R.id.ll_WeChat);
        waitForToast("分享失败");
        ShadowToast.reset();
        click(invite, R.id.ll_friends);
        waitForToast("分享失败");
    }

    @Test
    public void readMessages() throws Exception {
        synchronized (server.state) {
            // Ten newer messages for member 2, with create times ending in seconds 00 to 09, fill
            // the first page.
            for (int i = 0; i < 10; i++) {
                State.Message m = new State.Message();
                m.id = 100 + i;
                m.memberId = 2;
                m.title = "活动通知";
                m.content = "新品上架";
                m.createTime = "2024-03-01 10:00:0" + i;
                server.state.messages.add(m);
            }
        }
        MainActivity main = main("2");
        click(main, R.id.ll_message);
        MessageCenterActivity messages = next(main, MessageCenterActivity.class);
        // The first page holds the ten added rows, and pulling up brings the two seed messages to
        // 12 rows.
        waitForRows(messages, 10);
        pullUp(messages);
        waitForRows(messages, 12);
        // Rows 10 and 11 are the seed's: one already read, with no dot, and one unread, with its
        // dot visible.
        View read = row(messages, 10), unread = row(messages, 11);
        assertEquals("订单发货", text(read, R.id.tv_title));
        assertEquals(View.GONE, read.findViewById(R.id.iv_point).getVisibility());
        assertEquals("提现到账", text(unread, R.id.tv_title));
        assertEquals("您申请的100.00元提现已到账。", text(unread, R.id.tv_desc));
        assertEquals(View.VISIBLE, unread.findViewById(R.id.iv_point).getVisibility());
        unread.findViewById(R.id.rl_root).performClick();
        WebActivity web = next(messages, WebActivity.class);
        assertEquals("消息详情", text(web, R.id.tv_title));
        // Tapping a message opens its detail page, addressed by user id and message id.
        assertEquals("https://shop.example/index.php/interfaces/member_message/detail?user_id=2&message_id=2",
                shadowOf((WebView) web.findViewById(R.id.wv)).getLastLoadedUrl());
    }

    @Test
    public void clearMessages() throws Exception {
        // Waits for the xiaoxi icon, which shows that member 2's messages were found, before
        // clearing them.
        MainActivity main = main("2");
        final ImageView icon = (ImageView) main.findViewById(R.id.image);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.xiaoxi;
            }
        });
        click(main, R.id.ll_message);
        MessageCenterActivity messages = next(main, MessageCenterActivity.class);
        waitForRows(messages, 2);
        // Clearing first asks for confirmation, and rl_right is the confirming button.
        click(messages, R.id.rl_option);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确认清空?", ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        ask.findViewById(R.id.rl_right).performClick();
        waitForToast("消息已清空");
        // After clearing, the list is empty, the icon returns to the v mipmap and the server keeps
        // no message of member 2.
        assertEquals(0, count(messages));
        assertEquals(R.mipmap.v, shadowOf(icon.getDrawable()).getCreatedFromResId());
        synchronized (server.state) {
            for (State.Message m : server.state.messages) {
                assertTrue(m.memberId != 2);
            }
        }
    }

    @Test
    public void sendFeedback() throws Exception {
        SetActivity settings = settings("2");
        click(settings, R.id.ll_feedback);
        final FeedbackActivity feedback = next(settings, FeedbackActivity.class);
        type(feedback, R.id.et_content, "发货很快");
        // The counter shows characters typed out of 100: four characters give "4/100".
        assertEquals("4/100", text(feedback, R.id.tv_limit));
        click(feedback, R.id.tv_register);
        // A successful send finishes the screen, which may happen only after the server replies,
        // so this polls.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return feedback.isFinishing();
            }
        });
        synchronized (server.state) {
            // The first field of the first stored feedback entry is the text sent.
            assertEquals("发货很快", server.state.feedback.get(0)[0]);
        }
    }

    @Test
    public void feedbackRefusesSpacesAndEmptyText() throws Exception {
        SetActivity settings = settings("2");
        click(settings, R.id.ll_feedback);
        FeedbackActivity feedback = next(settings, FeedbackActivity.class);
        // An empty send is refused with a toast.
        click(feedback, R.id.tv_register);
        waitForToast("请输入您的意见或建议");
        // Typing a space is refused as it is typed: a toast shows and the space is removed, so "很
        // 好" becomes "很好".
        type(feedback, R.id.et_content, "很 好");
        waitForToast("不得输入空格");
        assertEquals("很好", text(feedback, R.id.et_content));
        synchronized (server.state) {
            assertTrue(server.state.feedback.isEmpty());
        }
    }

    @Test
    public void about() throws Exception {
        MainActivity main = me("2");
        click(main, R.id.ll_about);
        WebActivity web = next(main, WebActivity.class);
        assertEquals("关于我们", text(web, R.id.tv_title));
        assertEquals("https://shop.example/index.php/interfaces/about/index",
                shadowOf((WebView) web.findViewById(R.id.wv)).getLastLoadedUrl());
    }

    /** Waits for the update dialog, checks its notes and taps its update button. */
    private void update() throws Exception {
        // Polls until an UpDataDialog is the latest dialog and is showing.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof UpDataDialog && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView notes = (RecyclerView) dialog.findViewById(R.id.rv);
        // The dialog's list shows the server's two release notes in order.
        assertEquals("修复已知bug", text(notes.findViewHolderForAdapterPosition(0).itemView, R.id.updata_title));
        assertEquals("加强用户体验", text(notes.findViewHolderForAdapterPosition(1).itemView, R.id.updata_title));
        dialog.findViewById(R.id.tv_update).performClick();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The download URL is the server URL with its index.php/interfaces/ path replaced by
        // download/fenxiaoshangcheng-1.apk.
        assertEquals(server.url().replace("index.php/interfaces/", "download/fenxiaoshangcheng-1.apk"), download.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void newVersionAtStartAndFromSettings() throws Exception {
        synchronized (server.state) {
            // Raising versionCode makes the server report a newer version, so the dialog shows
            // when the Me tab opens and again from settings.
            server.state.versionCode = 2;
        }
        MainActivity main = me("2");
        update();
        // Forgets the first dialog, so update() waits for the one opened from settings.
        ShadowDialog.reset();
        click(main, R.id.tv_set);
        SetActivity settings = next(main, SetActivity.class);
        click(settings, R.id.ll_update);
        update();
    }

    @Test
    public void latestVersionIsSilentAtStartAndToldInSettings() throws Exception {
        // With the server's default version, the check in settings only toasts, and no update
        // dialog appears.
        SetActivity settings = settings("2");
        click(settings, R.id.ll_update);
        waitForToast("已是最新版本");
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpDataDialog);
    }

    @Test
    public void clearCache() throws Exception {
        // A 2048-byte file in the cache directory makes the Me tab show "2KB".
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        MainActivity main = me("2");
        assertEquals("2KB", text(main, R.id.tv_cache));
        click(main, R.id.ll_cache);
        waitForToast("已清除缓存");
        // Clearing deletes the file and the size reads "0B".
        assertEquals("0B", text(main, R.id.tv_cache));
        assertFalse(file.exists());
    }
}
