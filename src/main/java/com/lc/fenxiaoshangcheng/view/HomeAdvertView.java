/*
 * A banner carousel over HomeAdapter banner items. The CarouselChild base asks it for one image
 * view per item, which GlideLoader fills from the item's picUrl. It also asks how to lay out the
 * indicator row and each dot, and which mipmap to use for the on and off dot. isPlay returns true.
 */
package com.lc.fenxiaoshangcheng.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.adapter.HomeAdapter;
import com.fenrilio.helper.glide.GlideLoader;
import com.fenrilio.helper.pager.CarouselChild;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

public class HomeAdvertView extends CarouselChild<HomeAdapter.BannerItem.Banner> {
    public HomeAdvertView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isPlay() {
        return true;
    }

    @Override
    protected View getView(HomeAdapter.BannerItem.Banner entity) {
        ImageView imageView = new ImageView(getContext());
        // FIT_XY stretches each picture to fill its page and ignores the picture's aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        GlideLoader.getInstance().get(entity.picUrl, imageView);
        return imageView;
    }

    @Override
    protected View indicatorLayout(LinearLayout layout) {
        layout.setGravity(Gravity.CENTER);
        // The 15-unit padding here, and the 10×10 dot size and 5-unit side margins below, are
        // handed to ScaleScreenHelperFactory rather than set on the views directly.
        ScaleScreenHelperFactory.getInstance().loadViewPadding(layout, 15, 15, 15, 15);
        return layout;
    }

    @Override
    protected View indicator(View indicator) {
        ScaleScreenHelperFactory.getInstance().loadViewWidthHeight(indicator, 10, 10);
        ScaleScreenHelperFactory.getInstance().loadViewMargin(indicator, 5, 0, 5, 0);
        return indicator;
    }

    @Override
    protected int indicatorOff() {
        return R.mipmap.yuan2;
    }

    @Override
    protected int indicatorOn() {
        return R.mipmap.yuan;
    }
}
