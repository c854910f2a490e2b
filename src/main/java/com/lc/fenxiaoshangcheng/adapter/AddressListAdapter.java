/*
 * Shows saved addresses as RecyclerView rows through the base adapter's inflate-then-bind path.
 * Each row gets the name, the phone, the area info joined to the street address, and a default
 * badge. One OnCall listener, registered with setOnCall, receives every tap. Each bind creates new
 * listeners, so a recycled row always reports the bean it currently shows.
 */
package com.lc.fenxiaoshangcheng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseRecyclerAdapter;
import com.lc.fenxiaoshangcheng.bean.AddressListBean;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.bound.BoundViewHelper;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * The user's addresses. A row tap calls OnCall.onItem (pick), the edit button OnCall.call.
 */
public class AddressListAdapter extends BaseRecyclerAdapter<AddressListBean, AddressListAdapter.Holder> {
    /**
     * Null until setOnCall runs; taps made before then are dropped.
     */
    private OnCall call;

    public AddressListAdapter(Context context, List<AddressListBean> list) {
        super(context, list);
    }

    @Override
    protected int layoutId() {
        return R.layout.item_address;
    }

    @Override
    protected Holder createHolder(View itemView) {
        return new Holder(itemView);
    }

    @Override
    protected void bindHolder(Holder holder, int position, final AddressListBean bean) {
        holder.tvName.setText(bean.name);
        holder.tvPhone.setText(bean.phone);
        // The two parts are joined with a space. For example, area_info "North District" and
        // address "Lane 5" show as "North District Lane 5".
        holder.tvAddress.setText(bean.area_info + " " + bean.address);
        // status 1 is the default address.
        holder.tvDefault.setVisibility(bean.status == 1 ? View.VISIBLE : View.INVISIBLE);
        // The listener captures this bind's bean. Setting it again on every bind keeps a recycled
        // holder from reporting the address it showed first.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (call != null) {
                    call.onItem(bean);
                }
            }
        });
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (call != null) {
                    call.call(bean);
                }
            }
        });
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BoundView(R.id.tv_name)
        TextView tvName;
        @BoundView(R.id.tv_phone)
        TextView tvPhone;
        @BoundView(R.id.tv_address)
        TextView tvAddress;
        @BoundView(R.id.tv_default)
        TextView tvDefault;
        @BoundView(R.id.tv_edit)
        TextView tvEdit;

        public Holder(View itemView) {
            super(itemView);
            try {
                // boundView fills the @BoundView fields from itemView and returns a view, which is
                // cast to ViewGroup for screen scaling. Any exception is only printed, and
                // construction goes on.
                ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) BoundViewHelper.boundView(this, itemView));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setOnCall(OnCall call) {
        this.call = call;
    }

    public interface OnCall {
        void call(AddressListBean bean);

        void onItem(AddressListBean bean);
    }
}
