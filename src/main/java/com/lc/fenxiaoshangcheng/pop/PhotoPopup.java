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
 */
public class PhotoPopup extends PopupWindow {
    public int currentPage;
    public List<String> list = new ArrayList<>();

    private Activity activity;

    public PhotoPopup(Activity activity) {
        super(new ViewPager(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        setBackgroundDrawable(new ColorDrawable(Color.BLACK));
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        ViewPager vp = (ViewPager) getContentView();
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(activity);
                GlideLoader.getInstance().get(activity, "http://shop.example/" + list.get(position), iv);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vp.setCurrentItem(currentPage);
        super.showAtLocation(parent, gravity, x, y);
    }
}
