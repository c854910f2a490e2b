/*
 * Shows one order per RecyclerView row and forwards taps on the row and its action buttons to a
 * single OnCall listener. BaseRecyclerAdapter inflates layoutId for each row, and createHolder
 * wraps it in a Holder whose views ButterKnife finds. bindHolder then fills the holder from an
 * OrderOBean. The order's status integer picks both the label text and which button groups are
 * visible. The order's own list feeds a nested ListView through OrderIAdapter.
 */
package com.lc.fenxiaoshangcheng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseRecyclerAdapter;
import com.lc.fenxiaoshangcheng.bean.OrderOBean;
import com.lc.fenxiaoshangcheng.util.HeightUtil;
import com.fenrilio.helper.bound.BoundViewHelper;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class OrderOAdapter extends BaseRecyclerAdapter<OrderOBean, OrderOAdapter.Holder> {

    /**
     * Listener set by setOnCall. It stays null until then, and every click handler checks it, so
     * taps before registration are ignored.
     */
    private OnCall call;
    public OrderOAdapter(Context context, List<OrderOBean> listResult) {
        super(context, listResult);
    }

    @Override
    protected int layoutId() {
        return R.layout.item_order_o;
    }

    @Override
    protected Holder createHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected void bindHolder(Holder holder, int position, final OrderOBean bean) {


        // Codes 0 to 4 each get their own label. Any other value sets an empty string, so a reused
        // row never keeps the previous order's label.
        switch (bean.status) {
            case 0:
                holder.tvState.setText("待付款");
                break;
            case 1:
                holder.tvState.setText("待发货");
                break;
            case 2:
                holder.tvState.setText("待收货");
                break;
            case 3:
                holder.tvState.setText("待评价");
                break;
            case 4:
                holder.tvState.setText("已完成");
                break;
            default:
                holder.tvState.setText("");
        }

        // Handlers are created anew on every bind and capture this bean. A recycled row therefore
        // reports the order it currently shows, not the one it was first bound to.
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (call != null) {
                    call.itemClick(bean);
                }
            }
        });

        // A new OrderIAdapter is built from bean.list on each bind, so a recycled row does not
        // show another order's items.
        holder.lv.setAdapter(new OrderIAdapter(getContext(),bean.list));
        // Runs after setAdapter, so the helper works on this order's items rather than the
        // previous adapter's.
        HeightUtil.setLvHeight(holder.lv);

        // Each group is set both ways on every bind so a recycled row resets. Status 1 and
        // unknown values show none of these four groups.
        holder.llWaitPay.setVisibility(bean.status == 0 ? View.VISIBLE : View.GONE);
        holder.llWaitReceive.setVisibility(bean.status == 2 ? View.VISIBLE : View.GONE);
        holder.llWaitEvaluate.setVisibility(bean.status == 3 ? View.VISIBLE : View.GONE);
        holder.llDone.setVisibility(bean.status == 4 ? View.VISIBLE : View.GONE);

        // Shown for status 2 and 4 only. For example, status 3 shows the evaluate group but hides
        // this one.
        holder.ll_logistics.setVisibility(bean.status == 4||bean.status == 2 ? View.VISIBLE : View.GONE);

        holder.tvCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (call != null) {
                    call.cancelOrder(bean);
                }
            }
        });

        holder.tvToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (call != null) {
                    call.toPay(bean);
                }
            }
        });

        holder.tvToEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (call != null) {
                    call.toEvaluate(bean);
                }
            }
        });

        holder.tvSureReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (call != null) {
                    call.sureReceive(bean);
                }
            }
        });

        holder.tvDeleteOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (call != null) {
                    call.deleteOrder(bean);
                }
            }
        });

        // Routes to Logistics, which can only be reached while the group is visible under the
        // status rule above.
        holder.ll_logistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (call!=null){
                    call.Logistics(bean);
                }
            }
        });
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.lv)
        ListView lv;
        @BindView(R.id.ll_wait_pay)
        LinearLayout llWaitPay;
        @BindView(R.id.tv_cancel_order)
        TextView tvCancelOrder;
        @BindView(R.id.tv_to_pay)
        TextView tvToPay;
        @BindView(R.id.ll_wait_evaluate)
        LinearLayout llWaitEvaluate;
        @BindView(R.id.tv_to_evaluate)
        TextView tvToEvaluate;
        @BindView(R.id.ll_wait_receive)
        LinearLayout llWaitReceive;
        @BindView(R.id.tv_sure_receive)
        TextView tvSureReceive;
        @BindView(R.id.ll_done)
        LinearLayout llDone;
        @BindView(R.id.tv_delete_order)
        TextView tvDeleteOrder;
        @BindView(R.id.ll_logistics)
        LinearLayout ll_logistics;
        public Holder(View itemView) {
            super(itemView);
            // Each step has its own try, so a failure in the scaling helper still lets ButterKnife
            // bind. Exceptions are only printed, so a failed step leaves its fields unset.
            try {
                ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) BoundViewHelper.boundView(this, itemView));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Creates OrderOAdapter$Holder_ViewBinding, which fills every @BindView field of
                // this holder.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setOnCall(OnCall call) {
        this.call = call;
    }

    /**
     * One callback per user action. Each receives the bean of the row that was tapped.
     */
    public interface OnCall{

        void itemClick(OrderOBean bean);

        void cancelOrder(OrderOBean bean);

        void toPay(OrderOBean bean);

        void toEvaluate(OrderOBean bean);

        void sureReceive(OrderOBean bean);

        void deleteOrder(OrderOBean bean);

        void Logistics(OrderOBean bean);
    }
}
