/*
 * Drives the order-confirmation screen: a confirm request prices either a single good or a cart
 * and returns the default address, the goods, the freight and the total. onSuccess of that request
 * stores the reply in mInfo and fills the address block, the goods list and the price labels. The
 * static refreshAffirmListener lets a new address be shown, or the confirm request be re-run, from
 * outside. Submitting builds a JSON order from the current name, phone and address fields and the
 * goods in mInfo, posts it, and opens the payment screen with the returned order number.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.adapter.ConfirmPurchaseAdapter;
import com.lc.fenxiaoshangcheng.base.BaseActivity;
import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.bean.BundleConfirmPurchaseBean;
import com.lc.fenxiaoshangcheng.bean.GoodBean;
import com.lc.fenxiaoshangcheng.conn.PostGeneratingOrder;
import com.lc.fenxiaoshangcheng.conn.PostOrderAffirm;
import com.lc.fenxiaoshangcheng.fragment.CarFragment;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;
import com.fenrilio.helper.view.AppAdaptList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmPurchaseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static so code outside this activity can reach it. It is reassigned in every init(), so it
     * refers to the listener of the last instance initialised, and cleared when an instance is
     * destroyed.
     */
    public static RefreshAffirmListener refreshAffirmListener;

    @BoundView(R.id.ll_address_null)
    private LinearLayout ll_address_null;

    @BoundView(isClick = true, value = R.id.rl)
    private RelativeLayout rl;
    @BoundView(R.id.ll_address)
    private LinearLayout ll_address;
    @BoundView(R.id.tv_name)
    private TextView tv_name;
    @BoundView(R.id.tv_phone)
    private TextView tv_phone;
    @BoundView(R.id.tv_address)
    private TextView tv_address;

    @BoundView(R.id.appAdaptList)
    private AppAdaptList appAdaptList;

    @BoundView(R.id.tv_freight)
    private TextView tv_freight;
    @BoundView(R.id.tv_price)
    private TextView tv_price;

    @BoundView(isClick = true, value = R.id.tv_submit)
    private TextView tv_submit;

    /**
     * The adapter is built over this list, so the confirm response refills it in place with clear
     * and addAll rather than replacing it, and then notifies the adapter.
     */
    private List<GoodBean> list = new ArrayList<>();
    private ConfirmPurchaseAdapter adapter;
    /**
     * Holds the last confirm reply. It is null until the first response arrives, and both the
     * submit check and GetJSON read it.
     */
    private PostOrderAffirm.Info mInfo;

    private ScrollView scrollView;


    /**
     * Bundle key under which the caller passes the BundleConfirmPurchaseBean.
     */
    public static final String KEY = "confirm";
    private BundleConfirmPurchaseBean bean;


    @Override
    protected int layoutId() {
        return R.layout.activity_confirm_purchase;
    }

    /**
     * The receiver fields sent with the order. The confirm response sets them, and so does
     * refreshAddress; whichever runs last decides what is submitted.
     */
    private String name = "";
    private String phone = "";
    private String area_info = "";
    private String address_info = "";

    @Override
    protected void init() {
        setTitle("确认购买");
        adapter = new ConfirmPurchaseAdapter(context, list);
        appAdaptList.setAdapter(adapter);
        appAdaptList.setFocusable(false);

        Bundle b = b();
        if (b != null) {
            bean = (BundleConfirmPurchaseBean) b.getSerializable(KEY);
            if (bean != null) {
                // An empty cart_id means a single-good purchase, sent as goods_id, price, attr and
                // number. Otherwise the purchase is a cart checkout sent by cart_id alone.
                if (TextUtils.isEmpty(bean.cart_id)) {
                    postOrderAffirm.goods_id = bean.goods_id;
                    postOrderAffirm.price = bean.price;
                    postOrderAffirm.attr = bean.attr;
                    postOrderAffirm.number = bean.number;
                    postOrderAffirm.execute(context);
                } else {
                    postOrderAffirm.cart_id = bean.cart_id;
                    postOrderAffirm.execute(context);
                }


            }
        }

        refreshAffirmListener = new RefreshAffirmListener() {
            @Override
            public void refreshAddress(String address_id, String names, String phones, String address, String area_infos) {
                name = names;
                phone = phones;
                detailAddress = address;
                ConfirmPurchaseActivity.this.areaInfo = area_infos;
                ll_address_null.setVisibility(View.GONE);

                ll_address.setVisibility(View.VISIBLE);
                tv_name.setText(name);
                tv_phone.setText(phone);
                // areaInfo and detailAddress are joined with no separator after the label.
                tv_address.setText("收货地址：" + ConfirmPurchaseActivity.this.areaInfo + detailAddress);
            }

            @Override
            public void refresh() {
                // Re-runs the confirm request with the same branching as init. It reads bean,
                // which init must have loaded.
                if (TextUtils.isEmpty(bean.cart_id)) {
                    postOrderAffirm.goods_id = bean.goods_id;
                    postOrderAffirm.price = bean.price;
                    postOrderAffirm.attr = bean.attr;
                    postOrderAffirm.number = bean.number;
                    postOrderAffirm.execute(context);
                } else {
                    postOrderAffirm.cart_id = bean.cart_id;
                    postOrderAffirm.execute(context);
                }
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl:
                // Opens address management with type "1".
                startActivity(new Intent(context, AddressManageActivity.class)
                        .putExtra("type", "1"));
                break;
            case R.id.tv_submit:
                // Submission is gated on the address id from the last confirm response, not on the
                // fields set by refreshAddress; before that response there is none.
                if (mInfo == null || TextUtils.isEmpty(mInfo.address.id)) {
                    UtilToast.show("请选择收货地址");
                } else {
                    try {
                        postGeneratingOrder.Keys = GetJSON().toString();
                        postGeneratingOrder.execute(context);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }
        }
    }

    /**
     * Builds {"user_id", "address":{name, phone, area_info, address}, "data":{price, freight,
     * list:[…]}}. It takes the receiver from the current fields and the totals and goods from
     * mInfo.address, so it needs a non-null mInfo, which the submit check ensures. Two goods, for
     * example, give a two-element "list", one object per GoodBean.
     */
    private JSONObject GetJSON() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("user_id", BaseApplication.basePreferences.readUid());

        JSONObject address = new JSONObject();
        address.put("name", name);
        address.put("phone", phone);
        address.put("area_info", areaInfo);
        address.put("address", detailAddress);
        object.put("address", address);

        JSONObject data = new JSONObject();
        data.put("price", mInfo.address.total_price);
        data.put("freight", mInfo.address.freight);

        JSONArray good = new JSONArray();
        for (int i = 0; i < mInfo.address.good.size(); i++) {
            JSONObject goodObject = new JSONObject();
            GoodBean goodentity = mInfo.address.good.get(i);

            goodObject.put("goods_id", goodentity.goods_id);
            goodObject.put("attr", goodentity.attr);
            goodObject.put("number", goodentity.number);
            goodObject.put("price", goodentity.price);
            goodObject.put("member_id", goodentity.member_id);
            goodObject.put("title", goodentity.title);
            goodObject.put("thumb_img", goodentity.thumb_img);

            good.put(goodObject);
        }
        data.put("list", good);

        object.put("data", data);
        return object;
    }

    private PostGeneratingOrder postGeneratingOrder = new PostGeneratingOrder(new AsyCallBack<String>() {

        @Override
        public void onSuccess(String toast, int type, Object o, String info) throws Exception {
            // The String result of the order request is the order number. It is passed on together
            // with the address part of the confirm reply.
            startActivity(new Intent(context, ConfirmPaymentActivity.class)
                    .putExtra("order_number", info)
                    .putExtra("info", mInfo.address));
            // Asks the callback registered for CarFragment to reload the cart. Any exception, such
            // as a missing registration or a failed cast, is swallowed, so the move to payment,
            // already started, is not affected.
            try {
                ((CarFragment.CarCallBack) BaseApplication.INSTANCE.getAppCallBack(CarFragment.class)).onRefresh(BaseApplication.basePreferences.readUid());
            } catch (Exception e) {

            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Shows the toast message the request hands to onEnd.
            UtilToast.show(toast);
        }
    });

    private PostOrderAffirm postOrderAffirm = new PostOrderAffirm(new AsyCallBack<PostOrderAffirm.Info>() {


        @Override
        public void onSuccess(String msg, int flag, Object hint, PostOrderAffirm.Info info) throws Exception {
            mInfo = info;

            // An empty address id means the user has no address on file. The placeholder is shown
            // and the name and address fields keep whatever they held.
            if (info.address.id.equals("")) {
                ll_address_null.setVisibility(View.VISIBLE);
                ll_address.setVisibility(View.GONE);
            } else {
                ll_address_null.setVisibility(View.GONE);
                name = info.address.name;
                phone = info.address.phone;
                areaInfo = info.address.area_info;
                detailAddress = info.address.address;

                ll_address.setVisibility(View.VISIBLE);
                tv_name.setText(info.address.name);
                tv_phone.setText(info.address.phone);
                tv_address.setText("收货地址：" + areaInfo + detailAddress);


            }

            list.clear();
            list.addAll(info.address.good);
            adapter.notifyDataSetChanged();

            // Freight and total come as given in the response, prefixed with the yuan sign.
            tv_freight.setText("￥" + info.address.freight);
            tv_price.setText("￥" + info.address.total_price);
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static reference so it no longer holds this activity's listener.
        refreshAffirmListener = null;
    }

    /**
     * A non-static inner class, so the anonymous subclass made in init belongs to one activity
     * instance and writes that instance's fields.
     */
    public abstract class RefreshAffirmListener {
        public abstract void refreshAddress(String addressId, String name, String phone, String address, String areaInfo);

        public abstract void refresh();
    }

    /**
     * Null until the confirm response or refreshAddress sets them.
     */
    private String areaInfo;
    private String detailAddress;
}
