/*
 * Drives the shop's cart, checkout, payment, order list, order detail and evaluation screens under
 * Robolectric against the in-process shop server, and checks both what each screen shows and what
 * changed in server.state. Each test opens a seeded member's main screen or order list and taps
 * through views with helpers inherited from ScreenTest. It waits for asynchronous answers by
 * polling for texts, rows, toasts or finishing activities. It then reads server.state while
 * holding its lock, because the server thread changes it. Private helpers open the order lists
 * from the Me tab, confirm the two dialog kinds, ship an order through the server's admin path,
 * hand the picture chooser a copied intent, and serve gallery image paths from a content provider.
 */
package com.lc.fenxiaoshangcheng;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import com.lc.fenxiaoshangcheng.action.WXPayAction;
import com.lc.fenxiaoshangcheng.activity.ConfirmPaymentActivity;
import com.lc.fenxiaoshangcheng.activity.ConfirmPurchaseActivity;
import com.lc.fenxiaoshangcheng.activity.ChoosePicActivity;
import com.lc.fenxiaoshangcheng.activity.EvaluateActivity;
import com.lc.fenxiaoshangcheng.activity.GoodsDetailActivity;
import com.lc.fenxiaoshangcheng.activity.MainActivity;
import com.lc.fenxiaoshangcheng.activity.MultiSelectorImagesActivity;
import com.lc.fenxiaoshangcheng.activity.OrderActivity;
import com.lc.fenxiaoshangcheng.activity.OrderDetailsActivity;
import com.lc.fenxiaoshangcheng.activity.Web1Activity;
import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.bean.BundleConfirmPurchaseBean;
import com.lc.fenxiaoshangcheng.dialog.AffirmDialog;
import com.lc.fenxiaoshangcheng.dialog.GoodsDetailDialog;
import com.lc.fenxiaoshangcheng.dialog.TalkDialog;
import com.lc.fenxiaoshangcheng.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import shopserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Cart, purchase, payment, orders, order details and evaluating, as member 2 (13800000002) does
 * them. Seed: one cart line (每日坚果礼盒 750g × 2 at 88.00), orders 1 (done), 3 (received, two
 * lines), 4 (shipped), 5 (paid) and 6 (unpaid, 黄油曲奇饼干 35.90 + 6.00 freight); balance 300.00,
 * 100 points.
 */
public class OrderTest extends ScreenTest {

    @Test
    public void cartShowsSelectsChangesAndDeletes() throws Exception {
        // Logs in as member 2 and picks tab index 2 from ScreenTest's tab array; this list holds
        // the single seeded cart line.
        MainActivity main = main("2", 2);
        View bar = main.findViewById(R.id.ll_bottom);
        View row = row(main, R.id.recyclerView, 0);
        assertEquals("每日坚果礼盒", text(row, R.id.tv_title));
        assertEquals("属性：750g", text(row, R.id.tv_attr));
        assertEquals("￥88.00", text(row, R.id.tv_price));
        assertEquals("2", text(row, R.id.calculate_number));

        // Checking the only line makes the bar count one line and total 2 × 88.00 = 176.00.
        row.findViewById(R.id.car_good_check_layout).performClick();
        assertEquals("结算(1)", text(bar, R.id.tv_submit));
        assertEquals("￥176.00", text(bar, R.id.tv_price));

        // Each step waits for the number on screen and then reads the server's cart line, so the
        // shown count and the stored count must move together: 2 → 3 → 2.
        row.findViewById(R.id.calculate_add).performClick();
        waitForText(row, "3");
        assertEquals(3, cartLine(0).number);
        row.findViewById(R.id.calculate_minus).performClick();
        waitForText(row, "2");
        assertEquals(2, cartLine(0).number);
        // The toast count is captured before two quick taps, so the wait below can tell when both
        // server replies have come back.
        final int toasts = ShadowToast.shownToastCount();
        row.findViewById(R.id.calculate_add).performClick();
        row.findViewById(R.id.calculate_minus).performClick();
        waitUntil(new Callable<Boolean>() { // each answer toasts
            @Override
            public Boolean call() {
                return ShadowToast.shownToastCount() == toasts + 2;
            }
        });
        // With both replies in, an add followed by a minus leaves the line at 2 on screen and on
        // the server.
        assertEquals("2", text(row, R.id.calculate_number));
        assertEquals(2, cartLine(0).number);

        // The one line is already checked, so selecting all still totals 176.00.
        click(main, R.id.car_check_all_layout);
        assertEquals("￥176.00", text(bar, R.id.tv_price));
        // Delete acts on checked lines only after the AffirmDialog is confirmed; the list then
        // drops to zero rows and the server's cart empties.
        click(main, R.id.tv_clean);
        affirm("确认删除该商品");
        waitForRows(main.findViewById(R.id.recyclerView), 0);
        // server.state is changed by the server thread, so every read here takes its lock.
        synchronized (server.state) {
            assertTrue(server.state.carts.isEmpty());
        }
    }

    @Test
    public void cartChecksCountDeleteAndCheckout() throws Exception {
        MainActivity main = main("2", 2);
        View row = row(main, R.id.recyclerView, 0);
        // The first minus takes the line from 2 to 1 through the server. The second is refused on
        // the device at 1, with only a toast.
        row.findViewById(R.id.calculate_minus).performClick();
        waitForText(row, "1");
        row.findViewById(R.id.calculate_minus).performClick();
        assertEquals("商品数量不能再减少了", ShadowToast.getTextOfLatestToast());
        // Nothing is checked, so delete and checkout each refuse with a toast and send nothing.
        click(main, R.id.tv_clean);
        assertEquals("请选择删除商品", ShadowToast.getTextOfLatestToast());
        click(main, R.id.tv_submit);
        assertEquals("请选择购买商品", ShadowToast.getTextOfLatestToast());
        // The refusals left the stored number at 1.
        assertEquals(1, cartLine(0).number);
    }

    @Test
    public void purchaseFromCartCreatesTheOrder() throws Exception {
        MainActivity main = main("2", 2);
        // Checking the line and submitting opens the purchase screen with that cart line.
        row(main, R.id.recyclerView, 0).findViewById(R.id.car_good_check_layout).performClick();
        click(main, R.id.tv_submit);
        ConfirmPurchaseActivity purchase = next(main, ConfirmPurchaseActivity.class);
        // The total appears only once the purchase screen's request has answered, so the address,
        // item, count and freight read after it are loaded.
        waitForText(purchase.getWindow().getDecorView(), "￥176.00");
        assertEquals("李小花", text(purchase, R.id.tv_name));
        assertEquals("收货地址：广东省 深圳市 南山区科苑路1号", text(purchase, R.id.tv_address));
        assertEquals("每日坚果礼盒", text(purchase.findViewById(R.id.appAdaptList), R.id.tv_title));
        assertEquals("x2", text(purchase, R.id.tv_number));
        assertEquals("￥0.00", text(purchase, R.id.tv_freight));

        // Placing the order toasts and then moves on to payment with the same 176.00 total.
        click(purchase, R.id.tv_submit);
        waitForToast("下单成功");
        ConfirmPaymentActivity payment = next(purchase, ConfirmPaymentActivity.class);
        assertEquals("￥176.00", text(payment, R.id.tv_total));
        // The newest order is the one just placed: status 0, the member's address street, goods 6
        // × 2. The cart line it came from has left the cart.
        synchronized (server.state) {
            State.Order order = server.state.orders.get(server.state.orders.size() - 1);
            assertEquals(0, order.status);
            assertEquals("科苑路1号", order.addrStreet);
            assertEquals(6, order.items.get(0).goodsId);
            assertEquals(2, order.items.get(0).number);
            assertTrue(server.state.carts.isEmpty());
        }
    }

    @Test
    public void buyNowWithoutAnAddressAsksForOne() throws Exception {
        // Member 3 has no address on file, so the purchase screen shows its empty-address panel.
        login("3", "13800000003");
        GoodsDetailActivity goods = open(GoodsDetailActivity.class, new Intent().putExtra("detail", "2"));
        waitForText(goods.findViewById(R.id.tv_price), "49.00");
        // Buy opens GoodsDetailDialog. Its confirm goes straight to the purchase screen for goods
        // 2 at 49.00 with 8.00 freight, without using the cart.
        click(goods, R.id.tv_buy);
        View dialog = dialog(GoodsDetailDialog.class);
        waitForText(dialog.findViewById(R.id.tv_price), "￥49.00");
        dialog.findViewById(R.id.tv_sure).performClick();
        ConfirmPurchaseActivity purchase = next(goods, ConfirmPurchaseActivity.class);
        waitForText(purchase.getWindow().getDecorView(), "￥49.00");
        assertEquals("条纹短袖T恤", text(purchase.findViewById(R.id.appAdaptList), R.id.tv_title));
        assertEquals("￥8.00", text(purchase, R.id.tv_freight));
        assertTrue(purchase.findViewById(R.id.ll_address_null).isShown());
        assertFalse(purchase.findViewById(R.id.ll_address).isShown());

        // Without an address, submit is refused on the device. After settle the order count is
        // still 6, so no order was sent.
        click(purchase, R.id.tv_submit);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(6, server.state.orders.size());

        BundleConfirmPurchaseBean gone = new BundleConfirmPurchaseBean(); // a goods item no longer sold
        gone.cart_id = "";
        gone.goods_id = "99";
        gone.number = "1";
        // ConfirmPurchaseActivity.KEY carries the bean; the empty cart id marks a buy-now purchase
        // of goods 99.
        ConfirmPurchaseActivity failed = open(ConfirmPurchaseActivity.class, new Intent().putExtra(ConfirmPurchaseActivity.KEY, gone));
        settle();
        // Clearing toasts here means the toast read after the click can only come from this click,
        // not from the screen's own loading.
        ShadowToast.reset();
        click(failed, R.id.tv_submit);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paymentWithPointsAndBalancePaysTheOrder() throws Exception {
        // Order 6 costs 35.90 in goods plus 6.00 freight, so the total shown is 41.90.
        ConfirmPaymentActivity payment = payUnpaidOrder();
        assertEquals("￥35.90", text(payment, R.id.tv_price));
        assertEquals("￥41.90", text(payment, R.id.tv_total));
        // Points cover whole yuan only, so the toast reports 41.00 from points and 0.90 still to
        // pay.
        click(payment, R.id.rl_integral);
        waitForToast("积分抵扣41.00元,余额抵扣0.00元,还需支付0.90元,");
        assertEquals("￥0.90", text(payment, R.id.tv_amount));
        // Adding balance covers the remaining 0.90, so 0.00 is left to pay.
        click(payment, R.id.rl_balance);
        waitForText(payment.findViewById(R.id.tv_amount), "￥0.00");
        assertEquals("余额抵扣0.90元 积分抵扣41.00元", text(payment, R.id.tv_deduction));

        click(payment, R.id.tv_submit);
        // The payment screen finishes and opens the order list on its paid tab.
        waitUntil(finishing(payment));
        assertEquals("待发货", text(next(payment, OrderActivity.class), R.id.tv_title));
        // Balance is kept in cents: 30000 − 90 = 29910. Points drop 100 − 41 = 59, one point per
        // yuan deducted. Status 1 is paid.
        synchronized (server.state) {
            assertEquals(1, order("2024021220000006").status);
            assertEquals(29910, server.state.members.get(1).balance);
            assertEquals(59, server.state.members.get(1).integral);
        }
    }

    @Test
    public void paymentNeedsAWayAndAlipayAndWechatLeaveItUnpaid() throws Exception {
        ConfirmPaymentActivity payment = payUnpaidOrder();
        // With no way chosen, submit only toasts.
        click(payment, R.id.tv_submit);
        assertEquals("请选择支付宝或微信其中一种支付", ShadowToast.getTextOfLatestToast());

        // Choosing Alipay toasts that nothing is deducted and 41.90 is due. Paying with it then
        // ends in a cancel toast.
        click(payment, R.id.rl_zfb);
        waitForToast("积分抵扣0.00元,余额抵扣0.00元,还需支付41.90元,");
        click(payment, R.id.tv_submit);
        waitForToast("支付取消");

        final List<String> fees = new ArrayList<>();
        // Replacing the app-wide WXPayAction with a subclass records the fee that reaches pay and
        // still runs the real pay.
        BaseApplication.WXPayAction = new WXPayAction(payment) {
            @Override
            public void pay(String body, String attach, String outTradeNo, String totalFee) {
                fees.add(totalFee);
                super.pay(body, attach, outTradeNo, totalFee);
            }
        };
        synchronized (server.state) {
            order("2024021220000006").price = 1180; // 17.80 with the freight: as a float, times 100 is 1779.9999
        }
        click(payment, R.id.rl_WeChat);
        // The three earlier toasts are the missing-way warning, the Alipay choice and the Alipay
        // cancel.
        waitUntil(new Callable<Boolean>() { // choose_pay_type's answer to WeChat is the fourth toast
            @Override
            public Boolean call() {
                return ShadowToast.shownToastCount() == 4;
            }
        });
        // Submit starts WXPayEntryActivity. It is built here from the started intent so that it
        // runs and reports back.
        click(payment, R.id.tv_submit);
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, result).setup().get();
        // The fee reaches pay as 1780 cents, not the 1779 that truncating 17.80 × 100 as a float
        // would give.
        assertEquals("[1780]", fees.toString());
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        // The cancelled WeChat payment closes both screens and lands on the unpaid list.
        assertTrue(entry.isFinishing() && payment.isFinishing());
        assertEquals("待付款", text(next(entry, OrderActivity.class), R.id.tv_title));

        ConfirmPaymentActivity again = payUnpaidOrder();
        again.findViewById(R.id.rl_WeChat).performClick();
        again.findViewById(R.id.tv_submit).performClick(); // before choose_pay_type answers
        assertEquals("未获取到支付信息", ShadowToast.getTextOfLatestToast());
        // Backing out of payment asks whether to abandon. Confirming returns to the unpaid list,
        // and order 6 stays at status 0.
        again.onBackPressed();
        affirm("确定要放弃该订单吗？");
        assertEquals("待付款", text(next(again, OrderActivity.class), R.id.tv_title));
        synchronized (server.state) {
            assertEquals(0, order("2024021220000006").status);
        }
    }

    @Test
    public void ordersCancelReceiveDeleteAndTrack() throws Exception {
        // The unpaid list's first row is order 6.
        OrderActivity unpaid = orders(R.id.rl_wait_pay);
        View row = row(unpaid, R.id.rv, 0);
        assertEquals("待付款", text(row, R.id.tv_state));
        assertEquals("黄油曲奇饼干", text(row, R.id.tv_title));
        // Cancelling goes through TalkDialog. The row leaves the list and the stored order is
        // flagged cancelled, not removed.
        tap(row, "取消订单");
        talk("确认取消订单？");
        waitForToast("订单已取消");
        waitForRows(unpaid.findViewById(R.id.rv), 0);
        assertTrue(order("2024021220000006").cancelled);

        // Shipping order 5 moves it to the awaiting-receipt list, with the express number that the
        // logistics page must carry.
        ship("2024021016000005");
        OrderActivity shipped = orders(R.id.rl_wait_receive);
        row = row(shipped, R.id.rv, 0);
        assertEquals("纯棉圆领T恤", text(row, R.id.tv_title));
        tap(row, "查看物流");
        // Polled because the web page starts only after the row's request answers. started peeks,
        // so next can still take the same intent.
        waitUntil(started(shipped, Web1Activity.class));
        Web1Activity web = next(shipped, Web1Activity.class);
        assertEquals("物流详情", text(web, R.id.tv_title));
        assertTrue(shadowOf((WebView) web.findViewById(R.id.wv)).getLastLoadedUrl().endsWith("nu=SF3000000005"));
        // Confirming receipt turns the same row to awaiting evaluation and sets the stored status
        // to 3.
        tap(row, "确认收货");
        talk("确认收货？");
        waitForToast("已确认收货");
        assertEquals("待评价", text(row, R.id.tv_state));
        assertEquals(3, order("2024021016000005").status);

        OrderActivity done = orders(R.id.rl_done);
        row = row(done, R.id.rv, 0);
        assertEquals("明前龙井茶", text(row, R.id.tv_title));
        // Deleting a finished order sets its hidden flag; the order stays in server.state.
        tap(row, "删除订单");
        talk("确认删除订单？");
        waitForToast("订单已删除");
        assertTrue(order("2024011010000001").hidden);
    }

    @Test
    public void orderDetailsOpenFromTheOrder() throws Exception {
        OrderActivity orders = orders(R.id.ll_all_order);
        // The first row of all orders is order 6, and tapping its state text opens its details.
        tap(row(orders, R.id.rv, 0), "待付款");
        OrderDetailsActivity details = next(orders, OrderDetailsActivity.class);
        View root = details.getWindow().getDecorView();
        // The order number appears only once the details have loaded, so the fields read after it
        // are filled.
        waitForText(root, "2024021220000006");
        assertEquals("待付款", text(details, R.id.tv_type));
        assertEquals("李小花", text(details, R.id.tv_name));
        assertEquals("13800000002", text(details, R.id.tv_phone));
        assertEquals("收货地址：广东省 深圳市 南山区科苑路1号", text(details, R.id.tv_address));
        assertEquals("黄油曲奇饼干", text(details.findViewById(R.id.appAdaptList), R.id.tv_title));
        assertEquals("￥6.00", text(details, R.id.tv_freight));
        // 35.90 goods + 6.00 freight = 41.90.
        assertEquals("￥41.90", text(details, R.id.tv_total));
        assertEquals("2024-02-12 20:00:00", text(details, R.id.tv_time));
    }

    @Test
    public void evaluateWithPicturesCompletesTheOrder() throws Exception {
        OrderActivity orders = orders(R.id.rl_wait_evaluate);
        // The first awaiting-evaluation row is order 3, whose goods are id 6.
        tap(row(orders, R.id.rv, 0), "去评价");
        EvaluateActivity evaluate = next(orders, EvaluateActivity.class);
        // The middle choice is stored below as grade 2. The counter shows 5/100 for the five
        // characters typed.
        click(evaluate, R.id.ll_mid_evaluate);
        type(evaluate, R.id.et_evaluate, "坚果很新鲜");
        assertEquals("5/100", text(evaluate, R.id.tv_limit));

        RecyclerView pictures = (RecyclerView) evaluate.findViewById(R.id.rv);
        // The pictures list starts with one add cell. Tapping it starts the chooser, which
        // choosePic builds from a copied intent.
        pictures.getChildAt(0).performClick();
        ChoosePicActivity camera = choosePic(evaluate);
        click(camera, R.id.rl_camera);
        Intent shot = shadowOf(camera).getNextStartedActivity();
        // The camera's output path comes from MediaStore.EXTRA_OUTPUT. A real JPEG is written
        // there before the result is delivered, so the screen finds a file.
        photo(shot.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath());
        shadowOf(camera).receiveResult(shot, Activity.RESULT_OK, null);
        assertTrue(camera.isFinishing());
        // One picture plus the add cell makes 2 rows, so child 1 is now the add cell.
        waitForRows(pictures, 2);
        pictures.getChildAt(1).performClick();
        ChoosePicActivity choose = choosePic(evaluate);
        // Registered under the authority "media", the authority MediaStore's URIs use, so the
        // gallery's image query reaches Gallery.
        Robolectric.setupContentProvider(Gallery.class, "media");
        Gallery.paths = new String[]{photo("a.jpg"), photo("b.jpg")};
        click(choose, R.id.rl_gallery);
        MultiSelectorImagesActivity gallery = next(choose, MultiSelectorImagesActivity.class);
        assertEquals("完成(0/8)", text(gallery, R.id.tv_option));
        GridView grid = (GridView) gallery.findViewById(R.id.gv);
        // Selecting both grid items and finishing adds two pictures: 3 pictures + add cell = 4
        // rows. Deleting the first leaves 2 pictures, 3 rows.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        click(gallery, R.id.rl_option);
        waitForRows(pictures, 4);
        pictures.getChildAt(0).findViewById(R.id.evaluate_delete).performClick();
        waitForRows(pictures, 3);

        click(evaluate, R.id.tv_sure);
        // Submitting finishes the screen, and the evaluated order leaves the awaiting list.
        waitUntil(finishing(evaluate));
        waitForRows(orders.findViewById(R.id.rv), 0);
        synchronized (server.state) {
            // The stored evaluation keeps the text, grade 2, goods 6 and the 2 remaining pictures.
            // Order 3 moves to status 4.
            State.Evaluation e = server.state.evaluations.get(server.state.evaluations.size() - 1);
            assertEquals("坚果很新鲜", e.content);
            assertEquals(2, e.grade);
            assertEquals(6, e.goodsId);
            assertEquals(2, e.pics.size());
            assertEquals(4, order("2024020109000003").status);
        }
        // The goods page of goods 6 then shows the new evaluation text.
        GoodsDetailActivity goods = open(GoodsDetailActivity.class, new Intent().putExtra("detail", "6"));
        waitForText(goods.getWindow().getDecorView(), "坚果很新鲜");
    }

    @Test
    public void evaluationNeedsAText() throws Exception {
        OrderActivity orders = orders(R.id.rl_wait_evaluate);
        tap(row(orders, R.id.rv, 0), "去评价");
        EvaluateActivity evaluate = next(orders, EvaluateActivity.class);
        // Only spaces count as no text, so submit is refused with a toast.
        type(evaluate, R.id.et_evaluate, "  ");
        click(evaluate, R.id.tv_sure);
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        // After settle the screen is still open and order 3 is still at status 3, so nothing was
        // sent.
        settle();
        assertFalse(evaluate.isFinishing());
        assertEquals(3, order("2024020109000003").status);
    }

    /** Ships a paid order with the server's admin path, as the shop would. */
    private void ship(String number) throws Exception {
        // Calls the server's admin ship path with this express number; the logistics URL checked
        // earlier must end with it.
        URL url = new URL("http://127.0.0.1:" + server.port() + "/admin/ship?shop_order_number=" + number
                + "&express_number=SF3000000005");
        try (InputStream in = url.openStream()) {
            // The \A delimiter makes next() return the whole body as one token, which must mention
            // 200.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("200"));
        }
    }

    /** Confirms the open TalkDialog after checking its question. */
    private static void talk(String question) {
        // dialog returns the last TalkDialog shown, so a loading dialog shown after it does not
        // hide it.
        assertEquals(question, text(dialog(TalkDialog.class), R.id.tv_title));
        dialog(TalkDialog.class).findViewById(R.id.rl_right).performClick();
    }

    private static Callable<Boolean> started(final Activity from, final Class<? extends Activity> type) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peekNextStartedActivity leaves the intent queued, so a later next call can still
                // take it. Without it the Web1Activity intent would be consumed here.
                Intent intent = shadowOf(from).peekNextStartedActivity();
                return intent != null && intent.getComponent() != null
                        && type.getName().equals(intent.getComponent().getClassName());
            }
        };
    }

    /**
     * Opens the picture choice EvaluateActivity started. Android hands it a copy of the intent's
     * list of chosen pictures, which it changes; under Robolectric the intent is not copied, so
     * this copies it through a Parcel.
     */
    private ChoosePicActivity choosePic(Activity from) {
        // The intent is written and then read back as a new Intent. setDataPosition(0) rewinds the
        // parcel for reading, and recycle returns it to the pool.
        Parcel parcel = Parcel.obtain();
        shadowOf(from).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Fails fast if EvaluateActivity started anything other than the chooser.
        assertEquals(ChoosePicActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ChoosePicActivity.class, intent).setup().get();
    }

    /** The device's gallery: MediaStore's images, newest first. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance. Tests set it before the
         * gallery is opened.
         */
        static String[] paths;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Selection and sort are ignored. Each row holds just the path, so it fits only a
            // projection of exactly one column; MatrixCursor rejects rows whose length differs
            // from its column count.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : paths) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Writes, deletes and type lookups do nothing here: null and 0 throughout.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Writes a small picture file, as a camera would, and returns its path. */
    private static String photo(String path) throws Exception {
        // Relative names go under the app's cache directory. Absolute paths, such as the camera's
        // output, are used as they are.
        File file = new File(path);
        if (!file.isAbsolute()) {
            file = new File(RuntimeEnvironment.getApplication().getCacheDir(), path);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4×4 bitmap compressed as JPEG at quality 90 gives a file that decodes as a real
            // picture.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /** From the Me tab's 待付款 row, opens the payment of the unpaid seed order 6. */
    private ConfirmPaymentActivity payUnpaidOrder() throws Exception {
        // The unpaid list's first row is seed order 6, and its pay button opens the payment
        // screen.
        OrderActivity orders = orders(R.id.rl_wait_pay);
        assertEquals("待付款", text(orders, R.id.tv_title));
        tap(row(orders, R.id.rv, 0), "去付款");
        return next(orders, ConfirmPaymentActivity.class);
    }

    /** Opens the orders from this row of the Me tab. */
    private OrderActivity orders(int row) throws Exception {
        // Tab index 3 is the Me tab, whose rows open OrderActivity on the matching list.
        MainActivity main = main("2", 3);
        click(main, row);
        return next(main, OrderActivity.class);
    }

    /**
     * Linear search by order number under the lock. It returns the live Order, or null when no
     * order has that number.
     */
    private State.Order order(String number) {
        synchronized (server.state) {
            for (State.Order o : server.state.orders) {
                if (o.number.equals(number)) {
                    return o;
                }
            }
        }
        return null;
    }

    /** Confirms the open AffirmDialog after checking its question. */
    private static void affirm(String question) {
        // dialog returns the last AffirmDialog shown; affirm_affirm is the confirm button.
        assertEquals(question, text(dialog(AffirmDialog.class), R.id.affirm_title));
        dialog(AffirmDialog.class).findViewById(R.id.affirm_affirm).performClick();
    }

    /**
     * Returns the live CartLine at index i; an index past the end of the cart throws.
     */
    private State.CartLine cartLine(int i) {
        synchronized (server.state) {
            return server.state.carts.get(i);
        }
    }
}
