/*
 * Lists team members as rows of name, phone and creation time. It uses the same item_team layout
 * as TeamAdapter but has no row clicks. BaseRecyclerAdapter inflates the layout, createHolder
 * builds a Holder, and bindHolder copies three TeamBean fields into its text views.
 */
package com.lc.fenxiaoshangcheng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseRecyclerAdapter;
import com.lc.fenxiaoshangcheng.bean.TeamBean;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.bound.BoundViewHelper;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class Team2Adapter extends BaseRecyclerAdapter<TeamBean, Team2Adapter.Holder> {

    public Team2Adapter(Context context, List<TeamBean> listResult) {
        super(context, listResult);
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

        // String concatenation turns a null nickname into the text "null" after the prefix.
        holder.usernameTv.setText("用户"+bean.nickname);
        holder.phoneTv.setText(bean.phone);
        holder.timeTv.setText(bean.create_time);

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
            // Scaling and binding are tried separately, so one failing does not stop the other.
            // Exceptions are printed and dropped.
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
