/*
 * Lists team members and opens Team2Activity for the tapped member. Rows use item_team. bindHolder
 * writes nickname, phone and creation time into the holder's text views and attaches a click
 * handler to the rl container. A tap starts Team2Activity with the member's id under the "id"
 * extra, using the context passed to the constructor.
 */
package com.lc.fenxiaoshangcheng.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.activity.Team2Activity;
import com.lc.fenxiaoshangcheng.base.BaseRecyclerAdapter;
import com.lc.fenxiaoshangcheng.bean.TeamBean;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.bound.BoundViewHelper;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class TeamAdapter extends BaseRecyclerAdapter<TeamBean, TeamAdapter.Holder> {
    /**
     * Kept because the row click handler calls startActivity on it. The base class receives the
     * same context.
     */
    private Context context;

    public TeamAdapter(Context context, List<TeamBean> listResult) {
        super(context, listResult);
        this.context = context;
    }

    @Override
    protected int layoutId() {
        return R.layout.item_team;
    }

    @Override
    protected Holder createHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected void bindHolder(Holder holder, int position, final TeamBean bean) {

        holder.usernameTv.setText("用户" + bean.nickname);
        holder.phoneTv.setText(bean.phone);
        holder.timeTv.setText(bean.create_time);

        // rl carries @BoundView, so the ButterKnife binding never sets it. It relies on the
        // BoundViewHelper step in the Holder constructor; if that step failed, rl is null here.
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes bean.id under the key "id". The captured bean is the row's current one,
                // since the handler is replaced on every bind.
                context.startActivity(new Intent(context, Team2Activity.class).putExtra("id", bean.id));
            }
        });


    }

    public class Holder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_username)
        TextView usernameTv;
        @BindView(R.id.tv_phone)
        TextView phoneTv;
        @BindView(R.id.tv_time)
        TextView timeTv;
        @BoundView(R.id.rl)
        RelativeLayout rl;

        public Holder(View itemView) {
            super(itemView);
            // Runs before ButterKnife, and is the only step here that handles the @BoundView rl
            // field. Each step has its own try, and exceptions are only printed.
            try {
                ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) BoundViewHelper.boundView(this, itemView));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view);
    }
}
