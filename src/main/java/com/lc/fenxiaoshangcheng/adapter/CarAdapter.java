/*
 * Renders shopping-cart rows and lets the user select a row, open its goods detail, or raise and
 * lower its quantity. All quantity taps share one PostCartReduce request object: each tap sets its
 * type and id fields and then executes it with the row's bean and type. The success callback moves
 * the local count only for a 200 code, then redraws all rows. Selection toggles are written
 * straight into the bean's isSelect and reported through OnItemClickListener, while plus taps and
 * accepted count changes call the OnCall listener's itemClick. Both listeners are optional and are
 * checked for null before each use.
 */
package com.lc.fenxiaoshangcheng.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.activity.GoodsDetailActivity;
import com.lc.fenxiaoshangcheng.base.BaseRecyclerAdapter;
import com.lc.fenxiaoshangcheng.bean.CarAdapterBean;
import com.lc.fenxiaoshangcheng.conn.PostCartReduce;
import com.lc.fenxiaoshangcheng.view.CarCheckView;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.bound.BoundViewHelper;
import com.fenrilio.helper.glide.GlideLoader;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;
import com.fenrilio.helper.util.UtilToast;

import java.util.List;

public class CarAdapter extends BaseRecyclerAdapter<CarAdapterBean, CarAdapter.Holder> {
    public CarAdapter(Context context, List<CarAdapterBean> list) {
        super(context, list);
    }

    /**
     * Optional receiver of selection toggles, set through setOnItemClickListener and skipped while
     * null.
     */
    private OnItemClickListener listener;

    @Override
    protected int layoutId() {
        return R.layout.item_car;
    }

    @Override
    protected Holder createHolder(View view) {
        return new Holder(view);
    }

    //统一操作减程
    private PostCartReduce postCartReduce = new PostCartReduce(new AsyCallBack<PostCartReduce.Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, PostCartReduce.Info info) throws Exception {
            if (info.code == 200) {
                // "1" means add; any other value subtracts. o pairs the row's bean with the type this
                // request was sent with, so only that row's local count moves, and only when the
                // server returns 200.
                Pair<CarAdapterBean, String> sent = (Pair<CarAdapterBean, String>) o;
                if (sent.second.equals("1")) {
                    sent.first.number += 1;
                } else {
                    sent.first.number -= 1;
                }
                if (call != null) {
                    call.itemClick();
                }
                // Redraws every row, because only the bean was changed and the count text is
                // rebuilt from it in bindHolder.
                notifyDataSetChanged();
            }
        }

        // The toast text given to onEnd is shown here regardless of the code checked in onSuccess.
        @Override
        public void onEnd(String toast, int type) throws Exception {
            UtilToast.show(toast);
        }
    });


    /**
     * Fills a row from its bean and attaches fresh listeners on each bind. The listeners capture
     * this bind's bean and holder, so a recycled holder acts on the row it currently shows.
     */
    @Override
    protected void bindHolder(final Holder holder, int position, final CarAdapterBean bean) {
        // The thumbnail path is appended to a fixed base address before it is loaded into the row
        // image.
        GlideLoader.getInstance().get(getContext(), "http://shop.example/" + bean.thumb_img, holder.image);
        holder.tv_title.setText(bean.title);
        // An empty or null attr falls back to a "none" label instead of printing the raw value.
        if (TextUtils.isEmpty(bean.attr)) {
            holder.tv_attr.setText("属性：无");
        } else {
            holder.tv_attr.setText("属性：" + bean.attr);
        }
        holder.tv_price.setText("￥" + bean.price);
        // Appending an empty string turns the numeric count into text, and the minus handler later
        // reads this text back.
        holder.number.setText(bean.number + "");
        holder.good_check.setCheck(bean.isSelect);

        //商品详情事件
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods id is passed as a string extra under the key detail.
                getContext().startActivity(new Intent(getContext(),GoodsDetailActivity.class).putExtra("detail",bean.goods_id+""));
            }
        });
        //选择事件
        holder.check_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the check view first and then copies its new state into the bean, so the
                // bean holds the state used on the next bind.
                holder.good_check.setCheck(!holder.good_check.isCheck());
                bean.isSelect = holder.good_check.isCheck();
                // The whole list is redrawn, not only this row.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
        //添加事件
        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OnCall listener is told before the add request is sent, and told again in
                // onSuccess if the reply code is 200.
                if (call != null) {
                    call.itemClick();
                }
                // Type 1 marks an add. The same value is packed with the bean, so onSuccess
                // applies the change to the tapped row even if another tap rewrites the shared
                // request object's fields meanwhile.
                postCartReduce.type = "1";
                postCartReduce.id = bean.cart_id;
                postCartReduce.execute(getContext(), Pair.create(bean, postCartReduce.type));
            }
        });
        //减事件
        holder.minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lower bound is checked against the displayed text, so a count of 1 never
                // sends a request. For example, text "1" shows a toast, while text "2" sends type
                // 2 and becomes 1 on success.
                if (holder.number.getText().toString().equals("1")) {
                    UtilToast.show("商品数量不能再减少了");
                } else {
                    // Any type other than "1" is treated as a subtraction in onSuccess.
                    postCartReduce.type = "2";
                    postCartReduce.id = bean.cart_id;
                    postCartReduce.execute(getContext(), Pair.create(bean, postCartReduce.type));
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The callback carries no row or state, so any selection state has to be read from the beans.
     */
    public interface OnItemClickListener {
        void onClick();
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BoundView(R.id.car_good_check_layout)
        private LinearLayout check_layout;
        @BoundView(R.id.car_good_check)
        private CarCheckView good_check;
        @BoundView(R.id.image)
        private ImageView image;
        @BoundView(R.id.tv_title)
        private TextView tv_title;
        @BoundView(R.id.tv_attr)
        private TextView tv_attr;
        @BoundView(R.id.tv_price)
        private TextView tv_price;
        @BoundView(R.id.calculate_add)
        private TextView add;
        @BoundView(R.id.calculate_minus)
        private TextView minus;
        @BoundView(R.id.calculate_number)
        private TextView number;
        @BoundView(R.id.ll)
        private LinearLayout ll;

        private CarAdapter carAdapter;

        public Holder(View itemView) {
            super(itemView);
            // BoundViewHelper fills the @BoundView fields, and its return value is cast to
            // ViewGroup for scaling. A failure is only printed, so the constructor still returns.
            try {
                ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) BoundViewHelper.boundView(this, itemView));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // ButterKnife binding is tried in its own block, so a failure in the scaling step does
            // not skip it.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Optional listener for quantity events; add taps and accepted count changes call its
     * itemClick.
     */
    private OnCall call;

    public void setOnCall(OnCall call) {
        this.call = call;
    }

    public interface OnCall {
        void numberClick();

        void itemClick();
    }
}
