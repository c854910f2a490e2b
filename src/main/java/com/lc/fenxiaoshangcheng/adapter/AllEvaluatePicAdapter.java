/*
 * Shows evaluation pictures in a list. The base adapter inflates the row layout and makes an empty
 * Holder, whose image field is filled by annotation binding, then calls bindHolder for each row to
 * load its picture.
 */
package com.lc.fenxiaoshangcheng.adapter;

import android.content.Context;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseListAdapter;
import com.lc.fenxiaoshangcheng.bean.AllEvaluatePicBean;

import java.util.List;

public class AllEvaluatePicAdapter extends BaseListAdapter<AllEvaluatePicBean, AllEvaluatePicAdapter.Holder> {
    public AllEvaluatePicAdapter(Context context, List<AllEvaluatePicBean> list) {
        super(context, list);
    }

    @Override
    protected int layoutId() {
        return R.layout.item_all_evaluate_pic;
    }

    @Override
    protected Holder createHolder() {
        return new Holder();
    }

    @Override
    protected void bindHolder(Holder holder, final int position, final AllEvaluatePicBean bean) {
        // bean.path is appended to a fixed base address to form the full address that the image
        // view loads.
        holder.sdvPic.setImageURI("http://shop.example/" + bean.path);
    }

    public class Holder extends BaseListAdapter.Holder {
        @BindView(R.id.sdv_pic)
        SimpleDraweeView sdvPic;
    }
}
