// Stands in for the helper framework (com.fenrilio.helper), written from the app's calls.
package com.fenrilio.helper.pager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/** A pager of guide pages inflated from layouts; a view on them ends the guide. */
public class Guide extends ViewPager {
    private final List<View> pages = new ArrayList<>();

    public interface OnEndListener {
        void onEnd();
    }

    public Guide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds one page per layout, in order. */
    public void addLayoutId(int... layoutIds) {
        for (int layoutId : layoutIds) {
            View page = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            ScaleScreenHelperFactory.getInstance().loadView(page);
            pages.add(page);
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    /** A click on the view viewId of any page (the last page's button) calls listener. */
    public void setOnEndListener(int viewId, final OnEndListener listener) {
        for (View page : pages) {
            View view = page.findViewById(viewId);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onEnd();
                    }
                });
            }
        }
    }
}
