// Stands in for the helper framework (com.fenrilio.helper), written from the app's calls.
package com.fenrilio.helper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/** A grid that takes the full height of its content, for use inside scrolling parents. */
public class AppAdaptGrid extends GridView {

    public AppAdaptGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        // GridView gives every row the height of the first cell; each row is as tall as its tallest cell.
        int height = getListPaddingTop() + getListPaddingBottom(), count = getAdapter() == null ? 0 : getAdapter().getCount();
        for (int row = 0; row < count; row += getNumColumns()) {
            int rowHeight = 0;
            for (int i = row; i < row + getNumColumns() && i < count; i++) {
                View cell = getAdapter().getView(i, null, this);
                cell.measure(MeasureSpec.makeMeasureSpec(getColumnWidth(), MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
                rowHeight = Math.max(rowHeight, cell.getMeasuredHeight());
            }
            height += rowHeight + (row > 0 ? getVerticalSpacing() : 0);
        }
        setMeasuredDimension(getMeasuredWidth(), height);
    }
}
