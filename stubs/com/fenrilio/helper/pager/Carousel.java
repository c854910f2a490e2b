// Stands in for the helper framework (com.fenrilio.helper), written from the app's calls.
package com.fenrilio.helper.pager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager with one page per item (built by getView), which moves on every 3 s while isPlay() and
 * reports page taps to its OnCarouselItemListener.
 */
public abstract class Carousel<T> extends FrameLayout {
    private static final long INTERVAL = 3000;

    private final ViewPager pager;
    private final List<T> items = new ArrayList<>();
    private OnCarouselItemListener<T> listener;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            pager.setCurrentItem((pager.getCurrentItem() + 1) % items.size());
            postDelayed(this, INTERVAL);
        }
    };

    public interface OnCarouselItemListener<T> {
        void onCarouselItemClick(T data) throws Exception;
    }

    public Carousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPage(position);
            }
        });
    }

    protected abstract boolean isPlay();

    protected abstract View getView(T entity);

    public void setOnCarouselItemListener(OnCarouselItemListener<T> listener) {
        this.listener = listener;
    }

    /** Replaces the pages with one per item and starts again from the first. */
    public void setItemList(List<T> list) {
        items.clear();
        items.addAll(list);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final T item = items.get(position);
                View view = getView(item);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (listener != null) {
                                listener.onCarouselItemClick(item);
                            }
                        } catch (Exception e) {
                            Log.w("Carousel", "item click", e);
                        }
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        onItems(items.size());
        play();
    }

    /** Called with the number of pages after they were replaced. */
    void onItems(int count) {
    }

    /** Called when the page at position is shown. */
    void onPage(int position) {
    }

    private void play() {
        removeCallbacks(next);
        if (isPlay() && items.size() > 1 && isAttachedToWindow()) {
            postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        play();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
