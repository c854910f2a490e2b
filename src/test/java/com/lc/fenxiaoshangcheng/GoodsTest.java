/*
 * Drives the goods screens under Robolectric against the test shop server and checks both the
 * views and the cart lines the server records. Tests go through the home list, the shop list, a
 * search list and the detail's cart dialog. A test that seeds evaluations or reads carts does so
 * while holding the server.state lock. The helpers at the end find the GoodsDetailDialog among the
 * shown dialogs, and clear toasts before tapping a cell's add icon. Others render one member's
 * cart as a comparable string, and climb from an evaluation's text to its list row to tap a
 * picture and check the popup viewer.
 */
package com.lc.fenxiaoshangcheng;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lc.fenxiaoshangcheng.activity.AllEvaluateActivity;
import com.lc.fenxiaoshangcheng.activity.GoodsDetailActivity;
import com.lc.fenxiaoshangcheng.activity.GoodsListActivity;
import com.lc.fenxiaoshangcheng.activity.LoginActivity;
import com.lc.fenxiaoshangcheng.activity.MainActivity;
import com.lc.fenxiaoshangcheng.bean.BundleGoodsListBean;
import com.lc.fenxiaoshangcheng.dialog.GoodsDetailDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import shopserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods detail, adding to the cart, the evaluations. */
public class GoodsTest extends AppTest {
    /**
     * Logged out, the detail still loads: price, delivery, sales, a two-page picture pager, a web
     * description by goods id, and the evaluations tab with its link to the full list.
     */
    @Test
    public void detailShowsTheGoodsItsDescriptionAndEvaluations() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        // waitForText returns the title view once the home has loaded, and tapping that goods cell
        // starts the detail.
        tap(waitForText(main.getWindow().getDecorView(), "纯棉圆领T恤"), "纯棉圆领T恤");
        final GoodsDetailActivity detail = next(main, GoodsDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        waitForText(root, "纯棉圆领T恤");
        assertEquals("商品详情", text(detail, R.id.tv_title));
        assertEquals("59.00", text(detail, R.id.tv_price));
        assertEquals("快递费:免邮", text(detail, R.id.tv_delivery));
        assertEquals("月销量:320", text(detail, R.id.tv_sale_volume));
        // The pager is the first child of the hav container, so the count reaches it through
        // getChildAt(0).
        assertEquals(2, ((ViewPager) ((ViewGroup) detail.findViewById(R.id.hav)).getChildAt(0)).getAdapter().getCount());
        WebView description = (WebView) detail.findViewById(R.id.wv);
        // The description is a web page addressed by the goods id, here 1.
        assertEquals("https://shop.example/index.php/interfaces/config/goods_view?id=1", shadowOf(description).getLastLoadedUrl());

        tap(root, "评价");
        // Switching to the evaluations tab does not happen at once, so this polls until the vp
        // pager reaches index 1.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ViewPager) detail.findViewById(R.id.vp)).getCurrentItem() == 1;
            }
        });
        for (String text : new String[]{"面料很舒服，尺码标准。", "还可以，颜色比图片略深。", "洗后有点缩水。"}) {
            assertTrue(text, find(root, text) != null);
        }
        // Opens the second picture (index 1) of the first evaluation in the viewer.
        tapPicture(root, "面料很舒服，尺码标准。", 1);
        ((RecyclerView) detail.findViewById(R.id.rv)).scrollToPosition(1);
        settle();
        tap(root, "查看全部评价");
        // The full list gets the goods id as the "evaluate" extra.
        assertEquals("1", next(detail, AllEvaluateActivity.class).getIntent().getStringExtra("evaluate"));
    }

    /**
     * Adds goods as member 3 from three kinds of list cell and from the detail dialog, then checks
     * the server's cart lines and the cart tab.
     */
    @Test
    public void addToCartFromHomeShopListAndDetailAndTheCartListsIt() throws Exception {
        login("3", "13800000003");
        MainActivity main = open(MainActivity.class, new Intent());
        View root = main.getWindow().getDecorView();
        addFromCell(waitForText(root, "纯棉圆领T恤"));
        waitForToast("已加入购物车");
        // Switches to the shop-list tab, whose cells carry the same add icon.
        click(main, R.id.rl_1);
        addFromCell(waitForText(root, "每日坚果礼盒"));
        waitForToast("已加入购物车");
        // The search list for coffee is its own activity, so its cell is found in that window.
        addFromCell(waitForText(coffee().getWindow().getDecorView(), "挂耳咖啡"));
        waitForToast("已加入购物车");

        // Opens goods 2 directly, because it has attribute groups to choose from.
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, new Intent().putExtra("detail", "2"));
        waitForText(detail.getWindow().getDecorView(), "条纹短袖T恤");
        click(detail, R.id.rl_car);
        Dialog dialog = sheet();
        View sheet = dialog.getWindow().getDecorView();
        waitForText(sheet, "单位:件");
        assertTrue(find(sheet, "￥49.00") != null);
        tap(sheet, "红白");
        tap(sheet, "L");
        settle();
        // Attribute choices in one group exclude each other: choosing 红白 leaves 蓝白 unselected.
        assertTrue(find(sheet, "红白").isSelected() && !find(sheet, "蓝白").isSelected());
        // Two taps of + raise the amount from 1 to 3.
        tap(sheet, "+");
        tap(sheet, "+");
        // Clears the earlier toasts so the next wait only matches the toast from this confirm.
        ShadowToast.reset();
        tap(sheet, "确定");
        waitForToast("已加入购物车");
        assertFalse(dialog.isShowing());

        // Lines come in the order the server stores them, as "goods attr number". For example,
        // goods 2 with 红白,L and three units gives "2 红白,L 3", while each cell add gave one unit.
        assertEquals("[1 白色,S 1, 6 750g 1, 9 浓郁 1, 2 红白,L 3]", cart(3));
        // The cart tab, opened while logged in, lists every line, including attributes and the
        // amount 3.
        click(main, R.id.rl_2);
        waitForText(root, "属性：红白,L");
        for (String text : new String[]{"纯棉圆领T恤", "属性：白色,S", "每日坚果礼盒", "挂耳咖啡", "条纹短袖T恤", "3"}) {
            assertTrue(text, find(root, text) != null);
        }
    }

    /**
     * The full list opens on one grade, switches between 好评, 中评 and 差评, and pages once newer
     * evaluations fill its first page.
     */
    @Test
    public void allEvaluationsListEachGradeAndShowPictures() throws Exception {
        AllEvaluateActivity all = open(AllEvaluateActivity.class, new Intent().putExtra("evaluate", "1"));
        View root = all.getWindow().getDecorView();
        assertEquals("全部评价", text(all, R.id.tv_title));
        waitForText(root, "面料很舒服，尺码标准。");
        // The bad review is not in the list the screen opens on.
        assertNull(find(root, "洗后有点缩水。"));
        tap(root, "中评");
        waitForText(root, "还可以，颜色比图片略深。");
        tap(root, "差评");
        waitForText(root, "洗后有点缩水。");
        tap(root, "好评");
        tapPicture(root, "面料很舒服，尺码标准。", 1);

        // Holds the server.state lock while adding, as every access to server state here does.
        synchronized (server.state) {
            for (int i = 0; i < 10; i++) { // newer than the seed's, which moves to a second page
                State.Evaluation e = new State.Evaluation();
                e.id = 100 + i;
                e.goodsId = 1;
                e.memberId = 4;
                e.grade = 3;
                e.content = "第" + i + "条好评";
                e.createTime = "2024-03-01 10:00:00";
                server.state.evaluations.add(e);
            }
        }
        // A fresh screen is needed so the first load sees the ten added evaluations.
        AllEvaluateActivity paged = open(AllEvaluateActivity.class, new Intent().putExtra("evaluate", "1"));
        waitForText(paged.getWindow().getDecorView(), "第9条好评");
        // Pulling up loads the next page, which grows the list from 10 rows to 11: the ten new
        // rows plus the seed's one.
        MemberTest.pullUp(paged);
        waitForRows(paged, 11);
        // Row 10, the last, is the seed's evaluation pushed to page two.
        assertTrue(find(MemberTest.row(paged, 10), "面料很舒服，尺码标准。") != null);
    }

    /**
     * Logged out, the message, add, cart, buy and option actions start the login instead of
     * acting, and no cart line is created.
     */
    @Test
    public void loggedOutTheCartBuyAndMessageActionsOpenTheLogin() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        View root = main.getWindow().getDecorView();
        waitForText(root, "纯棉圆领T恤");
        // Logged out, the message icon is the v mipmap, not the xiaoxi shown to a logged-in
        // member.
        assertEquals(R.mipmap.v, shadowOf(((ImageView) main.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
        click(main, R.id.ll_message);
        next(main, LoginActivity.class);
        // The home has already loaded, so find is enough here.
        addFromCell(find(root, "纯棉圆领T恤"));
        next(main, LoginActivity.class);
        click(main, R.id.rl_1);
        addFromCell(waitForText(root, "每日坚果礼盒"));
        next(main, LoginActivity.class);
        // The goods list checks no login: the server refuses.
        addFromCell(waitForText(coffee().getWindow().getDecorView(), "挂耳咖啡"));
        waitForToast("请先登录");

        GoodsDetailActivity detail = open(GoodsDetailActivity.class, new Intent().putExtra("detail", "1"));
        waitForText(detail.getWindow().getDecorView(), "纯棉圆领T恤");
        // Each of the three detail actions in turn must start the login.
        for (int id : new int[]{R.id.rl_car, R.id.tv_buy, R.id.rl_option}) {
            click(detail, id);
            next(detail, LoginActivity.class);
        }
        synchronized (server.state) {
            // The cart count stays at one, since every refused tap added nothing.
            assertEquals(1, server.state.carts.size());
        }
    }

    /**
     * Goods 13 has no attribute groups, so the dialog hides its list and the cart line gets an
     * empty attribute.
     */
    @Test
    public void detailDialogKeepsTheQuantityAtLeastOneAndSendsNoAttributesWithoutGroups() throws Exception {
        login("3", "13800000003");
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, new Intent().putExtra("detail", "13"));
        waitForText(detail.getWindow().getDecorView(), "陶瓷汤锅");
        // Unlike goods 1, this goods has a paid delivery fee shown with two decimals.
        assertEquals("快递费:10.00", text(detail, R.id.tv_delivery));
        click(detail, R.id.rl_car);
        Dialog dialog = sheet();
        View sheet = dialog.getWindow().getDecorView();
        waitForText(sheet, "单位:无");
        assertEquals(View.GONE, dialog.findViewById(R.id.rv).getVisibility());
        // At amount 1, minus is refused with a toast and the amount stays 1.
        tap(sheet, "-");
        assertEquals("商品数量不能再减少了", ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((TextView) dialog.findViewById(R.id.tv_amount)).getText().toString());
        // The amount goes 1, 2, 3, 2, so minus above one does decrease it.
        tap(sheet, "+");
        tap(sheet, "+");
        tap(sheet, "-");
        assertEquals("2", ((TextView) dialog.findViewById(R.id.tv_amount)).getText().toString());
        tap(sheet, "确定");
        waitForToast("已加入购物车");
        // The empty attribute leaves two spaces between the goods id and the number.
        assertEquals("[13  2]", cart(3));

        // Reopening the dialog and tapping its close icon dismisses it.
        click(detail, R.id.rl_car);
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
    }

    /** The goods list of a search for coffee. */
    private Activity coffee() {
        // A list bean whose title is the search word opens GoodsListActivity on that search.
        BundleGoodsListBean bean = new BundleGoodsListBean();
        bean.title = "咖啡";
        return open(GoodsListActivity.class, new Intent().putExtra("list", bean));
    }

    /** The goods detail dialog shown last. */
    private static Dialog sheet() {
        // Keeps the last GoodsDetailDialog in shown order, or returns null if none was shown.
        Dialog sheet = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            sheet = dialog instanceof GoodsDetailDialog ? dialog : sheet;
        }
        return sheet;
    }

    /** Taps the cart icon of the goods cell showing this title. */
    private void addFromCell(View title) throws Exception {
        // Resets toasts first, so a following waitForToast cannot match a toast from an earlier
        // add.
        ShadowToast.reset();
        ((View) title.getParent()).findViewById(R.id.iv_add).performClick();
    }

    /** The member's cart lines as "goods attr number". */
    private String cart(int member) {
        // Locks server.state while reading carts and keeps only this member's lines, in stored
        // order.
        List<String> lines = new ArrayList<>();
        synchronized (server.state) {
            for (State.CartLine line : server.state.carts) {
                if (line.memberId == member) {
                    lines.add(line.goodsId + " " + line.attr + " " + line.number);
                }
            }
        }
        // List.toString gives "[a, b]", the form the cart assertions compare against.
        return lines.toString();
    }

    /** Taps the picture at this index of the evaluation with this text, and checks the viewer shows it. */
    private void tapPicture(View root, String evaluation, int index) throws Exception {
        // Climbs from the text view to the row that is a direct child of a RecyclerView, so that
        // row's own picture grid is used.
        View row = find(root, evaluation);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        GridView pictures = (GridView) row.findViewById(R.id.gv);
        // Lets the grid lay out its children, so getChildAt(index) returns a view.
        settle();
        // Passes the index as both position and id, as the grid's click listener receives them.
        pictures.performItemClick(pictures.getChildAt(index), index, index);
        // The viewer is a PopupWindow, so it is read back from the application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ViewPager pages = (ViewPager) popup.getContentView();
        // The viewer pages through the evaluation's two pictures and opens on the one tapped.
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(index, pages.getCurrentItem());
    }
}
