/*
 * Exercises the shop tab's sorted goods grid, the category screen, and search with its history,
 * against the shop server. Grid checks go through waitForTitles. It polls titles(), which reads
 * only the cells currently laid out as children, until the first titles match. pullUpAtEnd scrolls
 * to the last item, then sends a made-up upward drag to the refresh layout to ask for the next
 * page. Goods added to the server under its lock show whether the app asks again after the last
 * page.
 */
package com.lc.fenxiaoshangcheng;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lc.fenxiaoshangcheng.activity.ClassifyActivity;
import com.lc.fenxiaoshangcheng.activity.GoodsDetailActivity;
import com.lc.fenxiaoshangcheng.activity.GoodsListActivity;
import com.lc.fenxiaoshangcheng.activity.MainActivity;
import com.lc.fenxiaoshangcheng.activity.SearchActivity;
import com.lc.fenxiaoshangcheng.bean.BundleGoodsListBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import shopserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop tab, the categories and the search, with the goods lists they open. */
public class CatalogueTest extends AppTest {
    @Test
    public void shopTabSortsPagesToTheLastAndOpensGoods() throws Exception {
        // Opened with an empty intent; rl_1 switches to the shop tab.
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.rl_1);
        settle();
        View root = main.getWindow().getDecorView();
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.rv);
        waitForTitles(grid, "每日坚果礼盒", "黄油曲奇饼干", "纯棉圆领T恤");
        assertEquals("商城", text(main, R.id.tv_title));
        // A span count of 2 means the grid shows two goods per row.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        tap(root, "高价优先");
        waitForTitles(grid, "纯棉四件套", "明前龙井茶");
        tap(root, "低价优先");
        waitForTitles(grid, "黄油曲奇饼干", "挂耳咖啡");
        tap(root, "评价");
        waitForTitles(grid, "纯棉圆领T恤");
        tap(root, "销量");
        waitForTitles(grid, "每日坚果礼盒", "黄油曲奇饼干");

        // Page 2 of 2, then no further page even when the server has gained one.
        pullUpAtEnd(grid, main.findViewById(R.id.srl));
        // Page 2 brings the grid to 13 goods, all the server had at the start.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter().getItemCount() == 13;
            }
        });
        synchronized (server.state) {
            // Ten more goods, with ids from 100, would fill a further page if the app asked for
            // one.
            for (int i = 0; i < 10; i++) {
                State.Goods g = new State.Goods();
                g.id = 100 + i;
                g.title = "新品" + i;
                g.thumb = "";
                server.state.goods.add(g);
            }
        }
        // A second pull-up after the last page fetches nothing, so the count stays at 13 and 陶瓷汤锅
        // stays last.
        pullUpAtEnd(grid, main.findViewById(R.id.srl));
        settle();
        assertEquals(13, grid.getAdapter().getItemCount());
        assertEquals("陶瓷汤锅", titles(grid).get(titles(grid).size() - 1));

        tap(root, "陶瓷汤锅");
        // The detail extra carries the goods id as a string.
        assertEquals("13", next(main, GoodsDetailActivity.class).getIntent().getStringExtra("detail"));
    }

    @Test
    public void categoriesShowSubCategoriesAndTheirGoods() throws Exception {
        // Opened with id "2", the screen selects 食品 and shows its subcategories.
        ClassifyActivity classify = open(ClassifyActivity.class, new Intent().putExtra("id", "2"));
        View root = classify.getWindow().getDecorView();
        waitForText(root, "零食");
        assertEquals("分类", text(classify, R.id.tv_title));
        assertTrue(find(root, "猜你想找") != null && find(root, "饮品") != null);
        assertTrue(find(root, "食品").isSelected());
        assertFalse(find(root, "服装").isSelected());

        tap(root, "家居");
        waitForText(root, "床品");
        // The old subcategories are replaced, not appended to.
        assertNull(find(root, "零食"));
        assertTrue(find(root, "家居").isSelected() && !find(root, "食品").isSelected());

        tap(root, "床品");
        GoodsListActivity list = next(classify, GoodsListActivity.class);
        // Tapping 床品 passes its class_id, 32, to the goods list, which then holds that
        // subcategory's two goods.
        assertEquals("32", ((BundleGoodsListBean) list.getIntent().getSerializableExtra("list")).class_id);
        RecyclerView grid = (RecyclerView) list.findViewById(R.id.rv);
        waitForTitles(grid, "纯棉四件套", "真丝枕套");
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void searchListsTheMatchingGoodsSorted() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.ll_search);
        SearchActivity search = next(main, SearchActivity.class);
        type(search, R.id.et_content, "T恤");
        click(search, R.id.iv_search);
        GoodsListActivity list = next(search, GoodsListActivity.class);
        assertEquals("商品列表", text(list, R.id.tv_title));
        RecyclerView grid = (RecyclerView) list.findViewById(R.id.rv);
        waitForTitles(grid, "纯棉圆领T恤", "条纹短袖T恤");
        assertEquals(2, grid.getAdapter().getItemCount());
        tap(list.getWindow().getDecorView(), "低价优先");
        // Low price first reverses the two matches.
        waitForTitles(grid, "条纹短袖T恤", "纯棉圆领T恤");
        tap(list.getWindow().getDecorView(), "纯棉圆领T恤");
        assertEquals("1", next(list, GoodsDetailActivity.class).getIntent().getStringExtra("detail"));
    }

    @Test
    public void searchNeedsAKeywordAndKeepsItsHistory() throws Exception {
        SearchActivity search = open(SearchActivity.class, new Intent());
        assertEquals(View.GONE, search.findViewById(R.id.fl_history).getVisibility());
        click(search, R.id.iv_search);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        // The reset makes the next check see a toast from the whitespace search, not the earlier
        // one.
        ShadowToast.reset();
        type(search, R.id.et_content, "  ");
        ((TextView) search.findViewById(R.id.et_content)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        // No search started for a blank keyword.
        assertNull(shadowOf(search).getNextStartedActivity());

        // Searching T恤, 茶, then T恤 again leaves two history entries in first-search order: the
        // repeat is neither duplicated nor moved.
        for (String keyword : new String[]{"T恤", "茶", "T恤"}) {
            type(search, R.id.et_content, keyword);
            ((TextView) search.findViewById(R.id.et_content)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // next() takes each started intent, so every loop turn sees only its own.
            next(search, GoodsListActivity.class);
        }
        SearchActivity again = open(SearchActivity.class, new Intent());
        View flow = again.findViewById(R.id.fl_history);
        assertEquals(Arrays.asList("T恤", "茶"), texts(flow));
        tap(flow, "茶");
        GoodsListActivity list = next(again, GoodsListActivity.class);
        waitForTitles((RecyclerView) list.findViewById(R.id.rv), "明前龙井茶");

        click(again, R.id.iv_del);
        assertEquals(View.GONE, flow.getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.tv_history).getVisibility());
        // A fresh screen with no history shows that iv_del cleared the stored history, not just
        // the views.
        assertTrue(texts(open(SearchActivity.class, new Intent()).findViewById(R.id.fl_history)).isEmpty());
    }

    /** The titles of the goods cells the grid shows, in order. */
    private static List<String> titles(RecyclerView grid) {
        List<String> titles = new ArrayList<>();
        // Only attached children are read, so cells scrolled off screen are absent.
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    private void waitForTitles(final RecyclerView grid, final String... first) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<String> titles = titles(grid);
                // Only a prefix is compared, so rows beyond the given titles may differ.
                return titles.size() >= first.length && titles.subList(0, first.length).equals(Arrays.asList(first));
            }
        });
    }

    /** The texts of the TextViews under view, in order. */
    private static List<String> texts(View view) {
        // Depth-first: a view's own text comes before its children's.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Scrolls the grid to its end and pulls it up with a finger. */
    private void pullUpAtEnd(RecyclerView grid, View refresh) throws Exception {
        // The grid is scrolled to its last item so the drag happens at the end of the list.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        settle();
        long t = SystemClock.uptimeMillis();
        // All four events share downTime t: the finger goes down at y 700, moves to 500 and then
        // 100, and lifts 150 ms later, an upward drag of 600 px.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 700, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 500, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 100, 0));
    }
}
