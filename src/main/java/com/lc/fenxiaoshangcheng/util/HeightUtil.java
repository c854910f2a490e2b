/*
 * Each public method measures every adapter item through itemHeight and adds up the rows plus the
 * gaps between them. setHeight then writes that total, plus padding, into the view's layout
 * params.
 */
package com.lc.fenxiaoshangcheng.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Gives a grid or list nested in a scrolling parent the height of all its rows, so that it does
 * not scroll itself. Call after setAdapter.
 */
public class HeightUtil {

    public static void setGvHeight(GridView gv, int numColumns) {
        ListAdapter adapter = gv.getAdapter();
        int count = adapter.getCount();
        int height = 0;
        int rowHeight = 0;
        for (int i = 0; i < count; i++) {
            rowHeight = Math.max(rowHeight, itemHeight(adapter, i, gv));
            // A row ends at its last column or at the last item, and adds its tallest item. With 5
            // items in 2 columns, rows close at i = 1, 3 and 4.
            if (i % numColumns == numColumns - 1 || i == count - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        // Ceiling division: (5 + 2 - 1) / 2 = 3 rows, so 2 gaps of vertical spacing; max(..., 0)
        // keeps an empty grid from getting a negative gap count.
        int rows = (count + numColumns - 1) / numColumns;
        setHeight(gv, height + gv.getVerticalSpacing() * Math.max(rows - 1, 0));
    }

    public static void setLvHeight(ListView lv) {
        ListAdapter adapter = lv.getAdapter();
        int count = adapter.getCount();
        int height = 0;
        for (int i = 0; i < count; i++) {
            height += itemHeight(adapter, i, lv);
        }
        setHeight(lv, height + lv.getDividerHeight() * Math.max(count - 1, 0));
    }

    private static int itemHeight(ListAdapter adapter, int position, ViewGroup parent) {
        // A null convertView makes the adapter build a new view, which is then measured with no
        // size limit to get its natural height.
        View item = adapter.getView(position, null, parent);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        item.measure(unspecified, unspecified);
        return item.getMeasuredHeight();
    }

    private static void setHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // The sums cover only the item content, so the view's own top and bottom padding are added
        // here.
        lp.height = height + view.getPaddingTop() + view.getPaddingBottom();
        view.setLayoutParams(lp);
    }
}
