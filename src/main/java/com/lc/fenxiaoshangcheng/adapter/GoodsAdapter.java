/*
 * Feeds goods rows built from HomeAdapter's Good items using the convertView pattern: a row is
 * inflated and scaled once, its views are cached in a ViewHolder tag, and the row is then reused.
 * A Good of type "0" shows as a single product with detail and add-to-cart actions; any other type
 * hides that block and shows a nested grid of the item's own list. The add action fills the one
 * shared AddCarAsy with this item's fields before executing it, and a 200 reply asks the cart
 * screen's registered callback to reload.
 */
package com.lc.fenxiaoshangcheng.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.activity.GoodsDetailActivity;
import com.lc.fenxiaoshangcheng.activity.LoginActivity;
import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.conn.AddCarAsy;
import com.lc.fenxiaoshangcheng.fragment.CarFragment;
import com.fenrilio.helper.glide.GlideLoader;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;
import com.fenrilio.helper.util.UtilToast;
import com.fenrilio.helper.view.AppAdaptGrid;

import java.util.List;

public class GoodsAdapter extends BaseAdapter {
    private List<HomeAdapter.GoodsItem.Good> list;
    private Context context;

    public GoodsAdapter(Context context, List<HomeAdapter.GoodsItem.Good> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Only a fresh row is inflated and scaled; a recycled convertView already carries its
        // ViewHolder in its tag, so the lookups and scaling are not repeated.
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.item_good, null);
            ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) convertView);
            viewHolder = new ViewHolder();
            viewHolder.view = convertView.findViewById(R.id.view);
            viewHolder.ll = (LinearLayout) convertView.findViewById(R.id.ll);
            viewHolder.ll_1 = (LinearLayout) convertView.findViewById(R.id.ll_1);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.image);
            viewHolder.iv_add = (ImageView) convertView.findViewById(R.id.iv_add);
            viewHolder.gridView = (AppAdaptGrid) convertView.findViewById(R.id.gridView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Even and odd positions alternate: position 0 shows the extra view and the left
        // background, and position 1 hides it and uses the right background.
        viewHolder.view.setVisibility(i % 2 == 0 ? View.VISIBLE : View.GONE);
        viewHolder.ll.setBackgroundResource(i % 2 == 0 ? R.drawable.shape_goods_list_left : R.drawable.shape_goods_list_right);
        final HomeAdapter.GoodsItem.Good model = list.get(i);

        // Only a type of exactly "0" renders a single product; every other value renders the
        // nested grid.
        if (model.type.equals("0")) {
            // Both visibilities are set in each branch because a recycled row may still show the
            // other layout.
            viewHolder.ll_1.setVisibility(View.VISIBLE);
            viewHolder.gridView.setVisibility(View.GONE);
            viewHolder.tv_title.setText(model.title);
            viewHolder.tv_money.setText(model.price);
            GlideLoader.getInstance().get(context, model.thumb_img, viewHolder.image);

            //加入购物车
            viewHolder.iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty or missing stored uid counts as logged out, so the login screen
                    // opens instead of a request being sent.
                    if (TextUtils.isEmpty(BaseApplication.basePreferences.readUid())) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    } else {
                        // The shared request's fields are set just before execute, with the
                        // quantity fixed at one.
                        addCarAsy.id = model.id;
                        addCarAsy.user_id = BaseApplication.basePreferences.readUid();
                        addCarAsy.price = model.price;
                        addCarAsy.number = "1";
                        addCarAsy.attr = model.attr;
                        addCarAsy.execute();
                    }
                }
            });
            //商品详情
            viewHolder.ll_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, GoodsDetailActivity.class).putExtra("detail", model.id + ""));
                }
            });
        } else {
            // The nested grid is set non-focusable and gets a new adapter built from this item's
            // list on every bind.
            viewHolder.gridView.setFocusable(false);
            viewHolder.gridView.setVisibility(View.VISIBLE);
            viewHolder.ll_1.setVisibility(View.GONE);
            viewHolder.gridView.setAdapter(new GoodsTypeAdapter(context, model.list));
            // Clearing the background overrides the left or right shape set above, for grid rows
            // only.
            viewHolder.ll.setBackground(null);
        }
        return convertView;
    }

    /**
     * Cached row views, kept in the row's tag so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView tv_title, tv_money;
        LinearLayout ll, ll_1;
        ImageView image, iv_add;
        View view;
        AppAdaptGrid gridView;
    }

    //加入购物车
    private AddCarAsy addCarAsy = new AddCarAsy(new AsyCallBack<AddCarAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, AddCarAsy.Info info) throws Exception {
            // The reply's message is shown before the code is checked, so it also appears for
            // codes other than 200.
            UtilToast.show(info.message);
            if (info.code == 200) {
                // The cart refresh looks up the callback registered for CarFragment and casts it;
                // any exception from the lookup, cast or call is caught and ignored.
                try {
                    ((CarFragment.CarCallBack) BaseApplication.INSTANCE.getAppCallBack(CarFragment.class)).onRefresh(BaseApplication.basePreferences.readUid());
                } catch (Exception e) {

                }
            }
        }
    });
}
