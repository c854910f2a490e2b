/*
 * Shows shipment tracking as a header row followed by a list of tracking events, and the two row
 * types are registered in the constructor. The header shows the product image and count, the
 * carrier, the waybill number and a status label mapped from a numeric code. Each event row shows
 * its text and time. Its icon, top connector and bottom line depend on where the row sits in the
 * adapter's list.
 */
package com.lc.fenxiaoshangcheng.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fenxiaoshangcheng.R;
import com.fenrilio.helper.adapter.AppRecyclerAdapter;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.glide.GlideLoader;

import java.io.Serializable;

/**
 * 物流信息
 */
public class LogisticInfoAdapter extends AppRecyclerAdapter {

    public LogisticInfoAdapter(Context context) {
        super(context);
        // Registration pairs each item class with its holder class, so an InformationItem row is
        // drawn by InformationView and a LogisticInfoItem row by LogisticInfoView.
        addItemHolder(InformationItem.class, InformationView.class);
        addItemHolder(LogisticInfoItem.class, LogisticInfoView.class);
    }

    public static class InformationItem extends Item {
        public String ischeck;        //查询结果
        public String condition;      //监控状态
        public String com;            //快递公司
        public String nu;             //快递单号
        public String state;          //快递单当前的状态：　在途中，揽件，疑难，签收，退签，同城派送中，退回，转单
        public String pic;            //产品图片
        public String num;            //商品数量
        public String code;
    }

    public static class InformationView extends ViewHolder<InformationItem> {
        @BoundView(R.id.head_logistics_iv)
        private ImageView iv;
        @BoundView(R.id.head_logistics_tv_count)
        private TextView count;
        @BoundView(R.id.head_logistics_ll_list)
        private ViewGroup list;

        public InformationView(AppRecyclerAdapter adapter, Context context, View convertView) {
            super(adapter, context, convertView);
        }

        @Override
        public int resourceId() {
            return R.layout.logistics_head;
        }

        @Override
        public void load(int position, InformationItem item) {
            // A failure while loading the image or setting the count is ignored, and the carrier,
            // number and status lines below are still filled in.
            try {
                GlideLoader.getInstance().get(context, "http://shop.example/" + item.pic, iv);
                count.setText("共" + item.num + "件商品");
            } catch (Exception e) {

            }
            ((TextView)list.getChildAt(1)).setText("承运公司 :" + item.com + "快递");
            ((TextView) list.getChildAt(2)).setText("运单编号 :" + item.nu);
            // state must be non-null. "0" through "7" each set child 0 to a fixed status label.
            // Any other value leaves child 0 with whatever text it already had.
            if (item.state.equals("0")){
                ((TextView) list.getChildAt(0)).setText("物流状态 :" + "在途中");
            }else if(item.state.equals("1")){
                ((TextView) list.getChildAt(0)).setText("物流状态 :" + "已揽收");
            }else if(item.state.equals("2")){
                ((TextView) list.getChildAt(0)).setText("物流状态 :" + "疑难");
            }else if(item.state.equals("3")){
                ((TextView) list.getChildAt(0)).setText("物流状态 :" + "已签收");
            }else if(item.state.equals("4")){
                ((TextView) list.getChildAt(0)).setText("物流状态 :" + "退签");
            }else if(item.state.equals("5")){
                ((TextView) list.getChildAt(0)).setText("物流状态 :" + "同城派送中");
            }else if(item.state.equals("6")){
                ((TextView) list.getChildAt(0)).setText("物流状态 :" + "退回");
            }else if(item.state.equals("7")){
                ((TextView) list.getChildAt(0)).setText("物流状态 :" + "转单");
            }
        }
    }

    /**
     * Serializable, so these event items can be written into a Bundle or an Intent extra.
     */
    public static class LogisticInfoItem extends Item implements Serializable {
        public String content;        //内容
        public String time;           //时间
        public String ftime;
    }

    public static class LogisticInfoView extends ViewHolder<LogisticInfoItem> {
        @BoundView(R.id.item_logistic_iv)
        private ImageView imageView;



        @BoundView(R.id.item_logistic_tc_content)
        private TextView content;
        @BoundView(R.id.item_logistic_tc_time)
        private TextView time;

        @BoundView(R.id.item_logistic_view0)
        private View view0;
        @BoundView(R.id.item_logistic_line)
        private View line;

        public LogisticInfoView(AppRecyclerAdapter adapter, Context context, View convertView) {
            super(adapter, context, convertView);
        }

        @Override
        public int resourceId() {
            return R.layout.item_logistic_adver;
        }

        @Override
        public void load(int position, LogisticInfoItem data) {
            content.setText(data.content);
            time.setText(data.time);
           // Position 1 hides view0 and also gets the logistics_first icon below. Every other
           // position shows view0 with the logistics_second icon.
           view0.setVisibility(position == 1 ? View.GONE : View.VISIBLE);
            // The line is hidden only on the last row of the adapter's list. For example, with 5
            // items, position 4 hides it and positions 1 to 3 show it.
            line.setVisibility(position != adapter.getList().size() - 1 ? View.VISIBLE : View.GONE);
            if (position == 1) {
                imageView.setImageResource(R.mipmap.logistics_first);
            } else {
                imageView.setImageResource(R.mipmap.logistics_second);
            }
        }
    }
}
