/*
 * Owns one PopupWindow whose content is a ViewPager made in the constructor, and the setters pass
 * straight through to that window. showAtLocation gives the pager a fresh adapter over list, turns
 * to currentPage and only then shows the window, so list and currentPage must be set before that
 * call.
 */
package com.lc.fenxiaoshangcheng.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.fenrilio.helper.glide.GlideLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer of evaluation pictures: swipe between them, tap to close. Callers fill list
 * (paths relative to the shop host) and currentPage before showAtLocation.
 * It holds its PopupWindow rather than extending it: PopupWindow also has a hidden
 * showAtLocation(IBinder, ...), which makes the callers' showAtLocation(findViewById(...), ...)
 * ambiguous against the full platform classes.
 */
public class PhotoPopup {
    /**
     * Index into list of the first picture shown, read only when showAtLocation runs.
     */
    public int currentPage;
    public List<String> list = new ArrayList<>();

    private Activity activity;
    private PopupWindow window;

    public PhotoPopup(Activity activity) {
        this.activity = activity;
        window = new PopupWindow(new ViewPager(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
    }

    public void setFocusable(boolean focusable) {
        window.setFocusable(focusable);
    }

    public void setTouchable(boolean touchable) {
        window.setTouchable(touchable);
    }

    public void setOutsideTouchable(boolean touchable) {
        window.setOutsideTouchable(touchable);
    }

    public void setClippingEnabled(boolean enabled) {
        window.setClippingEnabled(enabled);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        ViewPager vp = (ViewPager) window.getContentView();
        // A new adapter on every show, so the pages follow whatever list holds at that moment.
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so plain identity
                // is the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(activity);
                GlideLoader.getInstance().get(activity, "http://shop.example/" + list.get(position), iv);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismiss();
                    }
                });
                // The pager shows only views added to the container, so the page must be added
                // before it is returned.
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Undoes addView for pages the pager drops, so only the pages it keeps stay
                // attached.
                container.removeView((View) object);
            }
        });
        // Set after setAdapter so the pager has pages to turn to; ViewPager keeps the index within
        // the page count.
        vp.setCurrentItem(currentPage);
        window.showAtLocation(parent, gravity, x, y);
    }
}
