/*
 * Covers the launch path: the welcome timer, the guide pages and the main tabs. It also checks the
 * home page's content, where each of its taps leads, and the customer-service dialog, all against
 * the test shop server. Some tests change server.state under its lock, either before the screen
 * opens or while it is shown, to check a reload and the case with no phone number. tapPage clicks
 * the pager child whose left edge equals the scroll offset, which is the page on screen. pullDown
 * sends a raw drag to the swipe-refresh layout.
 */
package com.lc.fenxiaoshangcheng;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lc.fenxiaoshangcheng.activity.ClassifyActivity;
import com.lc.fenxiaoshangcheng.activity.GoodsDetailActivity;
import com.lc.fenxiaoshangcheng.activity.GuideActivity;
import com.lc.fenxiaoshangcheng.activity.LoginActivity;
import com.lc.fenxiaoshangcheng.activity.MainActivity;
import com.lc.fenxiaoshangcheng.activity.Web1Activity;
import com.lc.fenxiaoshangcheng.activity.WelcomeActivity;
import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launch, the home page and what it opens, customer service. */
public class HomeTest extends AppTest {
    /**
     * Prefix of the shop interface URLs that the home's links open in web screens.
     */
    private static final String SHOP = "https://shop.example/index.php/interfaces/";

    @Test
    public void launchShowsTheGuideOnceThenHome() throws Exception {
        // setup() takes the activity through create, start and resume, so its timer is posted.
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // After 2900 ms nothing has started; 100 ms more makes 3000 ms, and the guide starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(welcome).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        GuideActivity guide = next(welcome, GuideActivity.class);
        assertTrue(welcome.isFinishing());
        ViewPager pages = (ViewPager) guide.findViewById(R.id.gv);
        assertEquals(3, pages.getAdapter().getCount());
        // The button is reached on the last of the three pages, index 2.
        pages.setCurrentItem(2, false);
        click(guide, R.id.button);
        MainActivity main = next(guide, MainActivity.class);
        // Leaving the guide saves the guide flag, which the next launch reads.
        assertTrue(BaseApplication.basePreferences.readIsGuide());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl) instanceof HomeFragment);
        assertTrue(main.findViewById(R.id.rl_0).isSelected());

        // With the flag set, a second launch goes straight to the main screen after 3000 ms.
        Activity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        next(again, MainActivity.class);

        // Logged out, the Cart and Me tabs open the login and Home stays.
        click(main, R.id.rl_2);
        next(main, LoginActivity.class);
        click(main, R.id.rl_3);
        next(main, LoginActivity.class);
        assertTrue(main.findViewById(R.id.rl_0).isSelected());
    }

    /**
     * Logged in as member 2, the home shows its goods, categories, ticker, three banners and the
     * xiaoxi message icon, and a pull down reloads changed goods.
     */
    @Test
    public void homeShowsBannersTickerGoodsAndCategoriesAndReloads() throws Exception {
        login("2", "13800000002");
        MainActivity main = open(MainActivity.class, new Intent());
        View root = main.getWindow().getDecorView();
        waitForText(root, "纯棉圆领T恤");
        for (String text : new String[]{"每日坚果礼盒", "明前龙井茶", "纯棉四件套", "59.00", "服装", "食品", "家居", "坚果礼盒热卖中，满减进行时"}) {
            assertTrue(text, find(root, text) != null);
        }
        assertEquals(3, banners(main).getAdapter().getCount());
        ImageView message = (ImageView) main.findViewById(R.id.image);
        assertEquals(R.mipmap.xiaoxi, shadowOf(message.getDrawable()).getCreatedFromResId());

        // Renames the first goods on the server while the home is shown, so only a reload can show
        // the new title.
        synchronized (server.state) {
            server.state.goods.get(0).title = "新款纯棉T恤";
        }
        // The drag goes to the srl swipe-refresh layout, which starts the reload.
        pullDown(main.findViewById(R.id.srl));
        waitForText(root, "新款纯棉T恤");
    }

    @Test
    public void homeOpensBannersTickerGoodsAndCategories() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        View root = main.getWindow().getDecorView();
        waitForText(root, "纯棉圆领T恤");
        ViewPager banners = banners(main);

        // Banner 0 opens goods 1. Banner 1 opens a web page with its own title, and banner 2 opens
        // an ad page addressed by id.
        tapPage(banners, 0);
        assertEquals("1", next(main, GoodsDetailActivity.class).getIntent().getStringExtra("detail"));
        tapPage(banners, 1);
        Intent web = next(main, Web1Activity.class).getIntent();
        assertEquals(SHOP + "about/index", web.getStringExtra("url"));
        assertEquals("banner详情", web.getStringExtra("title"));
        tapPage(banners, 2);
        assertEquals(SHOP + "ad/information/mid/3", next(main, Web1Activity.class).getIntent().getStringExtra("url"));

        // The ticker shows one promotion at a time, and a tap opens its pro_goods page with the
        // 热点详情 title.
        tap(root, "坚果礼盒热卖中，满减进行时");
        web = next(main, Web1Activity.class).getIntent();
        assertEquals(SHOP + "promotion/pro_goods?id=1", web.getStringExtra("url"));
        assertEquals("热点详情", web.getStringExtra("title"));
        // The ticker moves on to the next promotion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        tap(root, "明前龙井新茶到店");
        assertEquals(SHOP + "promotion/pro_goods?id=2", next(main, Web1Activity.class).getIntent().getStringExtra("url"));

        // The goods and category cells pass their ids in the "detail" and "id" extras.
        tap(root, "明前龙井茶");
        assertEquals("8", next(main, GoodsDetailActivity.class).getIntent().getStringExtra("detail"));
        tap(root, "食品");
        assertEquals("2", next(main, ClassifyActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void customerServiceCallsTheServersNumber() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        waitForText(main.getWindow().getDecorView(), "纯棉圆领T恤");
        // The dialog shows the number from the server, and tv_call starts ACTION_CALL on a tel:
        // URI of it and dismisses the dialog.
        click(main, R.id.ll_phone);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("400-800-1234", find(dialog.getWindow().getDecorView(), "400-800-1234").getText().toString());
        dialog.findViewById(R.id.tv_call).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutANumberCustomerServiceToastsNone() throws Exception {
        // An empty number makes the phone tap toast 暂无客服 instead of showing the dialog.
        synchronized (server.state) {
            server.state.tel = "";
        }
        MainActivity main = open(MainActivity.class, new Intent());
        waitForText(main.getWindow().getDecorView(), "纯棉圆领T恤");
        click(main, R.id.ll_phone);
        waitForToast("暂无客服");
    }

    /**
     * The banner pager is the first child of the home_banner_advert container.
     */
    private static ViewPager banners(Activity activity) {
        return (ViewPager) ((ViewGroup) activity.findViewById(R.id.home_banner_advert)).getChildAt(0);
    }

    /** Shows the page at this position and taps it. */
    private void tapPage(ViewPager pager, int position) throws Exception {
        // Jumps without animation, and settle lets the pager lay out and scroll to the page.
        pager.setCurrentItem(position, false);
        settle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Only the page on screen has its left edge at the pager's scroll offset; if no child
            // matches, nothing is clicked.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
                return;
            }
        }
    }

    /** A finger pulling the list down from its top. */
    private static void pullDown(View view) {
        // Down at y 100, moves to 300 and 600, then up: a 500-pixel downward drag with events 50
        // ms apart.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 600, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 600, 0));
    }
}
