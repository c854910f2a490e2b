/*
 * Drives the account screens under Robolectric against a shop server whose state the tests both
 * read and assert on. Each test taps and types its way through the screens. It then waits on
 * toasts, texts, fragments or finishing activities, because server answers arrive later than the
 * tap. Finally it checks the uid and phone in the preferences or the members in server.state. The
 * private helpers at the end tell toasts shown at once apart from toasts after a server round
 * trip, read the SMS codes the server issued, and poll for the next screen, tab or text.
 */
package com.lc.fenxiaoshangcheng;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.fenxiaoshangcheng.activity.ForgetActivity;
import com.lc.fenxiaoshangcheng.activity.LoginActivity;
import com.lc.fenxiaoshangcheng.activity.MainActivity;
import com.lc.fenxiaoshangcheng.activity.ModifyInfoActivity;
import com.lc.fenxiaoshangcheng.activity.ModifyPasswordActivity;
import com.lc.fenxiaoshangcheng.activity.MultiSelectorImagesActivity;
import com.lc.fenxiaoshangcheng.activity.RegisterActivity;
import com.lc.fenxiaoshangcheng.activity.ResetActivity;
import com.lc.fenxiaoshangcheng.activity.SetActivity;
import com.lc.fenxiaoshangcheng.activity.SetPasswordActivity;
import com.lc.fenxiaoshangcheng.activity.Web1Activity;
import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.bean.RegisterBean;
import com.lc.fenxiaoshangcheng.fragment.CarFragment;
import com.lc.fenxiaoshangcheng.fragment.HomeFragment;
import com.lc.fenxiaoshangcheng.fragment.MeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import shopserver.State;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account: login, register, forgot and change password, the Me tab, edit profile, log out. */
public class AccountTest extends MemberTest {

    /**
     * Logged out, the Me tab leads to login. After logging in as member 1, the stored uid and
     * phone are checked, and both the cart and Me tabs now open their fragments.
     */
    @Test
    public void login() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rl_3);
        logIn(next(main, LoginActivity.class), "13800000001", "123456");
        assertEquals("1", BaseApplication.basePreferences.readUid());
        assertEquals("13800000001", BaseApplication.basePreferences.readPhone());
        tab(main, R.id.rl_2, CarFragment.class);
        tab(main, R.id.rl_3, MeFragment.class);
        // The name comes from the server, so the test polls until the text arrives.
        waitForText(main, R.id.tv_name, "王掌柜");
        assertEquals("股东", text(main, R.id.tv_level));
    }

    @Test
    public void register() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rl_3);
        LoginActivity login = next(main, LoginActivity.class);
        click(login, R.id.rl_option);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.et_phone, "13900000009");
        click(register, R.id.tv_code);
        waitForToast("验证码已发送");
        // While counting down, the button shows seconds such as "60秒" and cannot be clicked.
        assertTrue(text(register, R.id.tv_code).matches("\\d+秒"));
        assertFalse(register.findViewById(R.id.tv_code).isClickable());
        // Moving the main looper 61 seconds ahead lets the countdown run out, so the label and
        // clickability come back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text(register, R.id.tv_code));
        assertTrue(register.findViewById(R.id.tv_code).isClickable());
        // The key is phone + "/reg", which picks the code the server issued for registration.
        type(register, R.id.et_code, code("13900000009/reg"));
        // The invite code is the inviter's phone, and the test later expects member 1 as the new
        // member's parent.
        type(register, R.id.et_invite, "13800000001");
        click(register, R.id.tv_register);
        SetPasswordActivity password = next(register, SetPasswordActivity.class);
        type(password, R.id.et_set_password, "abc123");
        type(password, R.id.et_sure_password, "abc123");
        click(password, R.id.tv_done);
        waitForToast("注册成功");
        // A successful registration finishes the whole chain of password, register and login
        // screens.
        assertTrue(password.isFinishing() && register.isFinishing() && login.isFinishing());
        State.Member member = server.state.memberByPhone("13900000009");
        assertEquals(1, member.parentId);
        assertEquals(member.id + "", BaseApplication.basePreferences.readUid());
        // Clearing the uid logs out, so the new password is then proven through a fresh login.
        BaseApplication.basePreferences.saveUid("");
        logIn(open(LoginActivity.class, new Intent()), "13900000009", "abc123");
        assertEquals(member.id + "", BaseApplication.basePreferences.readUid());
    }

    @Test
    public void forgetPassword() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rl_3);
        LoginActivity login = next(main, LoginActivity.class);
        click(login, R.id.tv_forget);
        ForgetActivity forget = next(login, ForgetActivity.class);
        type(forget, R.id.et_phone, "13800000003");
        click(forget, R.id.tv_code);
        waitForToast("验证码已发送");
        // The key suffix "/forget" selects the code issued for the forgotten-password flow rather
        // than registration.
        type(forget, R.id.et_code, code("13800000003/forget"));
        click(forget, R.id.tv_next);
        // The reset screen opens only after the server accepts the code, so the test waits for
        // that intent before taking it.
        ResetActivity reset = nextAfterAnswer(forget, ResetActivity.class);
        type(reset, R.id.et_new_password, "newpass1");
        type(reset, R.id.et_sure_password, "newpass1");
        click(reset, R.id.tv_done);
        waitUntil(finishing(reset));
        assertTrue(forget.isFinishing());
        // Resetting the password does not log the member in.
        assertEquals("", BaseApplication.basePreferences.readUid());
        type(login, R.id.et_username, "13800000003");
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        // The old password is now refused before the new one logs in.
        waitForToast("账号或密码错误");
        logIn(login, "13800000003", "newpass1");
        assertEquals("3", BaseApplication.basePreferences.readUid());
    }

    @Test
    public void changePassword() throws Exception {
        MainActivity main = me("2");
        click(main, R.id.tv_set);
        SetActivity set = next(main, SetActivity.class);
        click(set, R.id.ll_modify_password);
        ModifyPasswordActivity modify = next(set, ModifyPasswordActivity.class);
        type(modify, R.id.et_origin_password, "123456");
        type(modify, R.id.et_new_password, "654321");
        type(modify, R.id.et_sure_password, "654321");
        click(modify, R.id.tv_submit);
        waitUntil(finishing(modify));
        // Logging out by clearing the uid lets the changed password be proven on a new login
        // screen.
        BaseApplication.basePreferences.saveUid("");
        logIn(open(LoginActivity.class, new Intent()), "13800000002", "654321");
        assertEquals("2", BaseApplication.basePreferences.readUid());
    }

    @Test
    public void meTab() throws Exception {
        MainActivity main = me("2");
        waitForText(main, R.id.tv_name, "李小花");
        assertEquals("普通用户", text(main, R.id.tv_level));
        assertEquals("用户ID:13800000002", text(main, R.id.tv_id));
        assertEquals("V1.0", text(main, R.id.tv_version));
        // Only the cache text's format is checked, e.g. "1.5MB" or "0B", since its size depends on
        // the device.
        assertTrue(text(main, R.id.tv_cache).matches("[0-9.]+[KMG]?B"));
        // The server stores the avatar path relative to the host, and the view loads it with the
        // host prefixed.
        assertEquals("http://shop.example/uploads/avatar/2.jpg", avatar(main));
    }

    @Test
    public void editProfile() throws Exception {
        login("2", "13800000002");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        tab(main, R.id.rl_3, MeFragment.class);
        click(main, R.id.iv_modify);
        ModifyInfoActivity info = next(main, ModifyInfoActivity.class);
        waitForText(info, R.id.et_nickname, "李小花");
        // The test expects a lone space to be refused as an empty nickname.
        type(info, R.id.et_nickname, " ");
        check(info, R.id.tv_save, "请输入昵称");
        assertEquals("http://shop.example/uploads/avatar/2.jpg", avatar(info));

        photoDialog(info, R.id.rl_camera);
        // The camera is asked for through ACTION_IMAGE_CAPTURE with an output file. The test
        // writes "camera" bytes there and returns RESULT_OK as a camera app would.
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        writePicture(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath(), "camera");
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        waitForToast("头像已更新");
        assertAvatar("camera");
        assertEquals("http://shop.example/" + server.state.member("2").avatar, avatar(info));

        // The MediaStore row gives a DATA path where the test writes the picture, so the picker
        // has an image to list.
        ContentValues picture = new ContentValues();
        picture.put(MediaStore.Images.Media.DISPLAY_NAME, "gallery.jpg");
        Uri uri = info.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture);
        Cursor cursor = info.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        cursor.moveToFirst();
        writePicture(cursor.getString(0), "gallery");
        cursor.close();
        photoDialog(info, R.id.rl_gallery);
        Intent gallery = shadowOf(info).getNextStartedActivityForResult().intent;
        // The picker runs with the same intent the profile screen started. setCallingActivity
        // gives it a caller, so its result code and intent are recorded for passing back.
        MultiSelectorImagesActivity picker = Robolectric.buildActivity(MultiSelectorImagesActivity.class, gallery).setup().get();
        shadowOf(picker).setCallingActivity(info.getComponentName());
        ((GridView) picker.findViewById(R.id.gv)).performItemClick(null, 0, 0);
        click(picker, R.id.rl_option);
        // The avatar name before the gallery upload. No toast is awaited this time, so the test
        // polls until the server holds a different name.
        final String taken = server.state.member("2").avatar;
        shadowOf(info).receiveResult(gallery, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !taken.equals(server.state.member("2").avatar);
            }
        });
        assertAvatar("gallery");

        type(info, R.id.et_nickname, "花花");
        click(info, R.id.tv_save);
        waitUntil(finishing(info));
        // Pausing and resuming the main screen makes the Me tab show the saved nickname and
        // avatar.
        controller.pause().resume();
        waitForText(main, R.id.tv_name, "花花");
        assertEquals("http://shop.example/" + server.state.member("2").avatar, avatar(main));
    }

    @Test
    public void logOut() throws Exception {
        login("2", "13800000002");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = controller.get();
        tab(main, R.id.rl_3, MeFragment.class);
        click(main, R.id.tv_set);
        SetActivity set = next(main, SetActivity.class);
        click(set, R.id.tv_quit);
        // Quitting first asks for confirmation in a dialog, and rl_right confirms it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认退出?", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.rl_right).performClick();
        assertEquals("", BaseApplication.basePreferences.readUid());
        assertEquals("", BaseApplication.basePreferences.readPhone());
        // The intent SetActivity started is delivered to the existing main screen as a new intent,
        // which should bring back the home fragment.
        controller.newIntent(shadowOf(set).getNextStartedActivity());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.getSupportFragmentManager().findFragmentById(R.id.fl) instanceof HomeFragment;
            }
        });
        // Once logged out, both the cart and Me tabs lead to login again.
        click(main, R.id.rl_2);
        next(main, LoginActivity.class);
        click(main, R.id.rl_3);
        next(main, LoginActivity.class);
    }

    @Test
    public void loginChecks() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        // Local checks run in field order: empty phone, a 10-digit phone, empty password. Only
        // then does a wrong password go to the server.
        check(login, R.id.tv_login, "请输入手机号");
        type(login, R.id.et_username, "1380000000");
        check(login, R.id.tv_login, "账号格式不正确");
        type(login, R.id.et_username, "13800000001");
        check(login, R.id.tv_login, "请输入密码");
        type(login, R.id.et_password, "654321");
        answer(login, R.id.tv_login, "账号或密码错误");
        // A refused login leaves no uid stored.
        assertEquals("", BaseApplication.basePreferences.readUid());
    }

    @Test
    public void registerChecks() throws Exception {
        RegisterActivity register = open(RegisterActivity.class, new Intent());
        check(register, R.id.tv_code, "请输入手机号");
        check(register, R.id.tv_register, "请输入手机号");
        // A leading 2 fails the phone format, which must start with 1.
        type(register, R.id.et_phone, "23900000009");
        check(register, R.id.tv_code, "手机号格式不正确");
        check(register, R.id.tv_register, "手机号格式不正确");
        type(register, R.id.et_phone, "13800000001");
        // The server refuses a registered phone, and the countdown does not start, so the label
        // stays.
        answer(register, R.id.tv_code, "该手机号已注册");
        assertEquals("获取验证码", text(register, R.id.tv_code));
        type(register, R.id.et_phone, "13900000009");
        answer(register, R.id.tv_code, "验证码已发送");
        check(register, R.id.tv_register, "请输入验证码");
        // Appending "0" gives a code that cannot match the one issued.
        type(register, R.id.et_code, code("13900000009/reg") + "0");
        check(register, R.id.tv_register, "验证码不正确");
        type(register, R.id.et_code, code("13900000009/reg"));
        check(register, R.id.tv_register, "请输入邀请码");
        type(register, R.id.et_invite, "13800000001");
        // Agreement starts accepted, so this tap turns it off and registration is refused for it.
        click(register, R.id.iv_agree);
        check(register, R.id.tv_register, "请同意用户注册手册");
        click(register, R.id.tv_agree);
        Web1Activity agreement = next(register, Web1Activity.class);
        assertEquals("注册协议", text(agreement, R.id.tv_title));
        // The agreement page loads the server's user agreement address in the web view.
        assertEquals("https://shop.example/index.php/interfaces/about/user_agreement",
                shadowOf((WebView) agreement.findViewById(R.id.wv)).getLastLoadedUrl());
    }

    @Test
    public void forgetChecks() throws Exception {
        ForgetActivity forget = open(ForgetActivity.class, new Intent());
        check(forget, R.id.tv_code, "请输入手机号");
        check(forget, R.id.tv_next, "请输入手机号");
        type(forget, R.id.et_phone, "1380000000a");
        check(forget, R.id.tv_code, "手机号格式不正确");
        check(forget, R.id.tv_next, "手机号格式不正确");
        type(forget, R.id.et_phone, "13900000009");
        // The server refuses a phone that has no account.
        answer(forget, R.id.tv_code, "该手机号未注册");
        type(forget, R.id.et_phone, "13800000003");
        // The next step is checked locally for a code without requesting one.
        check(forget, R.id.tv_next, "请输入验证码");
        // A one-digit code passes the local checks and is refused by the server.
        type(forget, R.id.et_code, "1");
        answer(forget, R.id.tv_next, "验证码不正确");
    }

    /** The password rules of registration and reset, each screen in turn; then the server's refusal (code, verification). */
    @Test
    public void passwordRules() throws Exception {
        // Code "1234" was never issued for this phone, so the server refuses once the local checks
        // pass and no member is created.
        RegisterBean bean = new RegisterBean();
        bean.username = "13900000009";
        bean.code = "1234";
        bean.invite_member_id = "13800000001";
        SetPasswordActivity password = open(SetPasswordActivity.class, new Intent().putExtra(SetPasswordActivity.KEY, bean));
        passwordChecks(password, R.id.et_set_password);
        answer(password, R.id.tv_done, "验证码不正确");
        assertNull(server.state.memberByPhone("13900000009"));
        // The phone was never verified, so the reset is refused and member 3 keeps "123456".
        ResetActivity reset = open(ResetActivity.class, new Intent().putExtra(ResetActivity.KEY, "13800000003"));
        passwordChecks(reset, R.id.et_new_password);
        answer(reset, R.id.tv_done, "请先验证手机号");
        assertEquals("123456", server.state.memberByPhone("13800000003").password);
    }

    /**
     * first is the id of the screen's first password field, which differs between the two screens.
     * The cases are too short at 5 characters, too long at 13, and an underscore that is neither
     * letter nor digit, followed by a missing and then a mismatched confirmation.
     */
    private void passwordChecks(Activity screen, int first) {
        check(screen, R.id.tv_done, "请输入新密码");
        for (String wrong : new String[]{"abc12", "abcdef1234567", "abc_123"}) {
            type(screen, first, wrong);
            check(screen, R.id.tv_done, "密码为6-12位数字或字母组合");
        }
        type(screen, first, "abc123");
        check(screen, R.id.tv_done, "请输入确认密码");
        type(screen, R.id.et_sure_password, "abc124");
        check(screen, R.id.tv_done, "两次密码不一致");
        // Both fields end equal and valid, so the next tap reaches the server.
        type(screen, R.id.et_sure_password, "abc123");
    }

    @Test
    public void changePasswordChecks() throws Exception {
        login("2", "13800000002");
        ModifyPasswordActivity modify = open(ModifyPasswordActivity.class, new Intent());
        check(modify, R.id.tv_submit, "请输入原密码");
        type(modify, R.id.et_origin_password, "12345");
        check(modify, R.id.tv_submit, "原密码为6-12位数字或字母组合");
        type(modify, R.id.et_origin_password, "999999");
        check(modify, R.id.tv_submit, "请输入新密码");
        type(modify, R.id.et_new_password, "1234567890123");
        check(modify, R.id.tv_submit, "新密码为6-12位数字或字母组合");
        // "abc 123" has a valid length but contains a space. The test expects it to be refused
        // only once the confirmation has been filled with a value of valid length, as the
        // following steps show.
        type(modify, R.id.et_new_password, "abc 123");
        check(modify, R.id.tv_submit, "请输入确认密码");
        type(modify, R.id.et_sure_password, "12345");
        check(modify, R.id.tv_submit, "确认新密码为6-12位数字或字母组合");
        type(modify, R.id.et_sure_password, "abc124");
        check(modify, R.id.tv_submit, "新密码为6-12位数字或字母组合");
        type(modify, R.id.et_new_password, "abc123");
        // The plus sign fails the character check, this time on the confirmation field.
        type(modify, R.id.et_sure_password, "abc+123");
        check(modify, R.id.tv_submit, "确认新密码为6-12位数字或字母组合");
        type(modify, R.id.et_sure_password, "abc124");
        check(modify, R.id.tv_submit, "两次密码不一致");
        type(modify, R.id.et_sure_password, "abc123");
        // The wrong original password is refused by the server, and the screen stays open with the
        // stored password unchanged.
        answer(modify, R.id.tv_submit, "原密码不正确");
        assertFalse(modify.isFinishing());
        assertEquals("123456", server.state.member("2").password);
    }

    /** Taps the view and checks the toast it shows at once, before any request. */
    private static void check(Activity activity, int id, String toast) {
        // Comparing counts proves that exactly one new toast appeared, not an older one with the
        // same text.
        int shown = ShadowToast.shownToastCount();
        click(activity, id);
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Taps the view and waits for the toast of the server's answer. */
    private void answer(Activity activity, int id, final String toast) throws Exception {
        final int shown = ShadowToast.shownToastCount();
        click(activity, id);
        // The toast follows a network reply, so the test polls on the count; a repeat of the same
        // text still counts.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.shownToastCount() > shown;
            }
        });
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** The code the server sent to this phone + "/" + type, as the user reads it in the SMS. */
    private String code(String key) {
        // The lock is taken because server.state is shared with the server, which records codes as
        // it sends them; an unsent key returns null.
        synchronized (server.state) {
            return server.state.codes.get(key);
        }
    }

    /** Waits for the server's answer to make this screen open the next one, and opens it. */
    private <T extends Activity> T nextAfterAnswer(final Activity from, final Class<T> type) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek leaves the intent in place, so next can still take it afterwards.
                Intent intent = shadowOf(from).peekNextStartedActivity();
                return intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName());
            }
        });
        return next(from, type);
    }

    /** Types the account and password and taps 登录; waits for the screen to close. */
    private void logIn(Activity login, String phone, String password) throws Exception {
        type(login, R.id.et_username, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.tv_login);
        // A successful login finishes the screen, so finishing marks the server's acceptance.
        waitUntil(finishing(login));
    }

    /** Taps a tab of the main screen and waits for its fragment. */
    private <T extends Fragment> T tab(final MainActivity main, int id, final Class<T> type) throws Exception {
        click(main, id);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The fragment switch does not happen within the click, so the test polls the
                // container fl until it holds the wanted type.
                return type.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.fl));
            }
        });
        return type.cast(main.getSupportFragmentManager().findFragmentById(R.id.fl));
    }

    /**
     * Polls until the view's text equals expected, for texts filled by a server answer.
     */
    private void waitForText(final Activity activity, final int id, final String expected) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return expected.equals(text(activity, id));
            }
        });
    }

    /** Taps the avatar and then one choice of the photo sheet. */
    private static void photoDialog(Activity activity, int choice) {
        click(activity, R.id.sdv_avatar);
        // The latest dialog is the photo sheet opened by the avatar tap.
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
    }

    private static String writePicture(String path, String content) throws Exception {
        // The folders may not exist yet, so they are created before the file is written; the path
        // is returned unchanged.
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(content.getBytes("UTF-8"));
        }
        return path;
    }

    /** The avatar file the server now holds for member 2 has this content. */
    private void assertAvatar(String content) throws Exception {
        // The stored avatar path is relative to the server's root folder.
        File file = new File(server.root, server.state.member("2").avatar);
        assertArrayEquals(content.getBytes("UTF-8"), Files.readAllBytes(file.toPath()));
    }

    /** The address the avatar view shows its picture from (Fresco's controller names its request's uri). */
    private static String avatar(Activity activity) {
        String controller = String.valueOf(((SimpleDraweeView) activity.findViewById(R.id.sdv_avatar)).getController());
        // Takes the text after "uri=" up to the next comma in the controller's string form, or
        // null when none is there.
        Matcher uri = Pattern.compile("uri=([^,]*)").matcher(controller);
        return uri.find() ? uri.group(1) : null;
    }
}
