/*
 * Fills item_classify grid cells for a list adapter. The shared static Holder's show method writes
 * the title and loads the picture. bindHolder then sets a tap listener on the cell's LinearLayout,
 * and that listener passes the bean to the OnCall set with setOnCall.
 */
package com.lc.fenxiaoshangcheng.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseListAdapter;
import com.lc.fenxiaoshangcheng.bean.ClassifyRightIBean;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.glide.GlideLoader;

import java.util.List;

/**
 * Grid cells of subcategories: picture over title. A tap calls OnCall.call.
 */
public class ClassifyRightIAdapter extends BaseListAdapter<ClassifyRightIBean, ClassifyRightIAdapter.Holder> {
    /**
     * Null until setOnCall runs; taps are ignored while it is null.
     */
    private OnCall call;

    public ClassifyRightIAdapter(Context context, List<ClassifyRightIBean> list) {
        super(context, list);
    }

    @Override
    protected int layoutId() {
        return R.layout.item_classify;
    }

    @Override
    protected Holder createHolder() {
        return new Holder();
    }

    @Override
    protected void bindHolder(Holder h, int p, final ClassifyRightIBean bean) {
        h.show(getContext(), bean.title, bean.picUrl);
        // The listener sits on llClassify rather than on the grid's item click. It is set on every
        // bind so a reused cell reports its current bean.
        h.llClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (call != null) {
                    call.call(bean);
                }
            }
        });
    }

    /**
     * One category cell (item_classify); ClassifyAdapter shows its cells with it too.
     */
    public static class Holder extends BaseListAdapter.Holder {
        @BoundView(R.id.ll_classify)
        LinearLayout llClassify;
        @BoundView(R.id.image)
        ImageView image;
        @BoundView(R.id.tv_title)
        TextView tvTitle;

        /**
         * Package-private and taking the context as a parameter, so ClassifyAdapter can call it
         * from the same package with its own context.
         */
        void show(Context context, String title, String picUrl) {
            tvTitle.setText(title);
            // Category pictures are paths relative to the shop host.
            GlideLoader.getInstance().get(context, "http://shop.example/" + picUrl, image);
        }
    }

    public void setOnCall(OnCall call) {
        this.call = call;
    }

    public interface OnCall {
        void call(ClassifyRightIBean bean);
    }
}
