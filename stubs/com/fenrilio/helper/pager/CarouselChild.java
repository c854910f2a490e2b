// Stands in for the helper framework (com.fenrilio.helper), written from the app's calls.
package com.fenrilio.helper.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/** A Carousel with a row of indicator dots at the bottom, the current page's dot drawn on. */
public abstract class CarouselChild<T> extends Carousel<T> {
    private final LinearLayout dots;

    public CarouselChild(Context context, AttributeSet attrs) {
        super(context, attrs);
        dots = new LinearLayout(context);
        addView(indicatorLayout(dots), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Sets up the container of the dots and returns the view to add. */
    protected abstract View indicatorLayout(LinearLayout layout);

    /** Sets up one dot and returns the view to add. */
    protected abstract View indicator(View indicator);

    protected abstract int indicatorOff();

    protected abstract int indicatorOn();

    @Override
    void onItems(int count) {
        dots.removeAllViews();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            dot.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            dots.addView(indicator(dot));
        }
        onPage(0);
    }

    @Override
    void onPage(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            dots.getChildAt(i).setBackgroundResource(i == position ? indicatorOn() : indicatorOff());
        }
    }
}
