/*
 * Shows a product's picture, price, unit and attribute choices in a bottom sheet with a quantity
 * picker, then either adds the product to the cart or opens the purchase confirmation screen.
 * Callers call setData with the mode and goods id before show, and show sends the detail request.
 * A successful response fills in price and builds the attribute adapter. Confirm reads price, the
 * amount and every selected attribute from that adapter, so it does nothing until a detail
 * response for the current goods has arrived. A successful add-to-cart closes the dialog and asks
 * the cart screen's registered callback to reload.
 */
package com.lc.fenxiaoshangcheng.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.activity.ConfirmPurchaseActivity;
import com.lc.fenxiaoshangcheng.adapter.GoodsAttrOAdapter;
import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.bean.BundleConfirmPurchaseBean;
import com.lc.fenxiaoshangcheng.bean.GoodsAttrIBean;
import com.lc.fenxiaoshangcheng.bean.GoodsAttrOBean;
import com.lc.fenxiaoshangcheng.conn.AddCarAsy;
import com.lc.fenxiaoshangcheng.conn.GoodsDetailAsy;
import com.lc.fenxiaoshangcheng.fragment.CarFragment;
import com.lc.fenxiaoshangcheng.view.AmountView;
import com.fenrilio.helper.dialog.AppDialog;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import java.util.List;

public class GoodsDetailDialog extends AppDialog implements View.OnClickListener {
    private ImageView ivClose;
    private SimpleDraweeView sdvPic;
    private TextView tvPrice,tvUnit;
    private AmountView av;
    private RecyclerView rv;
    private TextView tvSure;
    public final static int ADD_CAR = 0;
    public final static int BUY_NOW = 1;
    /**
     * Either ADD_CAR or BUY_NOW; it chooses what the confirm button does.
     */
    private int state = ADD_CAR;

    public GoodsDetailDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_goods_detail);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        getWindow().setWindowAnimations(R.style.AreaDialogAnim);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // Requires an Activity context and makes the sheet as wide as the screen.
        lp.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        ivClose = (ImageView) findViewById(R.id.iv_close);
        sdvPic = (SimpleDraweeView) findViewById(R.id.sdv_pic);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvUnit = (TextView) findViewById(R.id.tv_unit);
        av = (AmountView) findViewById(R.id.av);
        rv = (RecyclerView) findViewById(R.id.rv);
        tvSure = (TextView) findViewById(R.id.tv_sure);

        ivClose.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    /**
     * Id of the goods to show. setData compares it with the new id to decide whether the cached
     * price still applies.
     */
    private String goods_id;

    public void setData(int state, String goods_id) {
        this.state = state;
        // Switching to another goods drops the old price, so confirm cannot send it with the new
        // id. Reopening the same goods keeps the price until the new response arrives.
        if (!TextUtils.equals(this.goods_id, goods_id)) {
            this.price = null;
        }
        this.goods_id = goods_id;
    }
    /**
     * Set only by a successful detail response for the goods of setData. Until then, confirm
     * does nothing.
     */
    private String price;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                this.dismiss();
                break;
            case R.id.tv_sure:
                switch (state) {
                    case ADD_CAR:
                        // Joins the attr values of every selected item across all groups. For
                        // example, selected values red (wrapped in double quotes) and L give
                        // red,L: the quotes are stripped and a comma precedes every item after the
                        // first.
                        if (!TextUtils.isEmpty(goods_id) && !TextUtils.isEmpty(price)) {
                            addCarAsy.id = goods_id;
                            // The user id is read from stored preferences at the moment of the
                            // tap.
                            addCarAsy.user_id = BaseApplication.basePreferences.readUid();
                            addCarAsy.price = price;
                            // The quantity is sent as the decimal string of the picker's current
                            // amount.
                            addCarAsy.number = av.getAmount() + "";
                            StringBuilder sb = new StringBuilder();
                            // adapter is null when the goods has no attribute groups, which leaves
                            // the attribute string empty.
                            if(adapter!= null ){
                                List<GoodsAttrOBean> oList = adapter.getList();
                                if( oList != null){
                                    int count = 0;
                                    for (int i = 0; i < oList.size(); i++) {
                                        List<GoodsAttrIBean> iList = oList.get(i).list;
                                        if( iList != null ){
                                            for (int j = 0; j < iList.size(); j++) {
                                                if (iList.get(j).select) {
                                                    if( count == 0 ){
                                                            sb.append(iList.get(j).attr.replace("\"",""));
                                                    }else{
                                                        sb.append("," + iList.get(j).attr.replace("\"",""));
                                                    }
                                                    count++;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            String s = sb.toString();
                            // With nothing selected, attr is sent as the empty string.
                            if (TextUtils.isEmpty(s)) {
                                addCarAsy.attr = "";
                            } else {
                                addCarAsy.attr = s;
                            }
                            // The reply is handled in addCarAsy's callback below, and the dialog
                            // stays open until that callback reports success.
                            addCarAsy.execute();
                        }
                        break;
                    case BUY_NOW:
                        // Needs both id and price, as add-to-cart does.
                        if (TextUtils.isEmpty(goods_id) || TextUtils.isEmpty(price)) {
                            break;
                        }
                        // Unlike add-to-cart, this path closes the dialog at once and hands off to
                        // the confirmation screen without sending a request.
                        this.dismiss();
                        BundleConfirmPurchaseBean bean = new BundleConfirmPurchaseBean();
                        bean.cart_id = "";
                        bean.address_id = "";
                        bean.goods_id = this.goods_id;
                        bean.price = price;
                        bean.number = av.getAmount()+"";
                        // Same join as the cart path: the quote-stripped attr values of every
                        // selected item, separated by commas.
                        StringBuilder sbr = new StringBuilder();
                        if(adapter!= null ){
                            List<GoodsAttrOBean> oList = adapter.getList();
                            if( oList != null){
                                int count = 0;
                                for (int i = 0; i < oList.size(); i++) {
                                    List<GoodsAttrIBean> iList = oList.get(i).list;
                                    if( iList != null ){
                                        for (int j = 0; j < iList.size(); j++) {
                                            if (iList.get(j).select) {
                                                if( count == 0 ){
                                                    sbr.append(iList.get(j).attr.replace("\"",""));
                                                }else{
                                                    sbr.append("," + iList.get(j).attr.replace("\"",""));
                                                }
                                                count++;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        String attr = sbr.toString();
                        if (TextUtils.isEmpty(attr)) {
                            bean.attr = "";
                        } else {
                            bean.attr = attr;
                        }

                        // The bean travels to the confirmation screen as a Serializable extra
                        // under the key confirm.
                        Bundle b = new Bundle();
                        b.putSerializable("confirm", bean);
                        Intent i = new Intent(getContext(), ConfirmPurchaseActivity.class);
                        i.putExtras(b);
                        getContext().startActivity(i);
                        break;
                }
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        // Without a goods id no request is sent, and the views keep whatever the last response
        // set.
        if (!TextUtils.isEmpty(goods_id)) {
            goodsDetailAsy.id = goods_id;
            goodsDetailAsy.execute();
        }
    }
    /**
     * Null unless the last detail response has attribute groups. Both join loops allow for null.
     */
    private GoodsAttrOAdapter adapter;
    /**
     * Runs once per show, and everything that confirm needs is set here.
     */
    private GoodsDetailAsy goodsDetailAsy = new GoodsDetailAsy(new AsyCallBack<GoodsDetailAsy.Info>() {
        @Override
        public void onSuccess(String toast, int what, GoodsDetailAsy.Info info) throws Exception {
            if (info.code == 200) {
                // Only the first picture is shown, with double quotes stripped from its path.
                if( info.data.picArr!= null && info.data.picArr.size() > 0){
                    sdvPic.setImageURI("http://shop.example/" + info.data.picArr.get(0).replace("\"",""));
                }
                // Setting price here is what enables the confirm button.
                price = info.data.price;
                tvPrice.setText("￥"+price);
                // An empty label shows a placeholder text for the unit.
                if( TextUtils.isEmpty(info.data.label)){
                    tvUnit.setText("单位:无");
                }else{
                    tvUnit.setText("单位:"+info.data.label);
                }

                // A new adapter is built for each response, so selections from earlier goods are
                // not carried over. With no groups the list is hidden and adapter is set to null,
                // which the confirm loops treat as no attributes.
                if( info.data.goodsAttrOBeanList!=null && info.data.goodsAttrOBeanList.size() > 0){
                    rv.setVisibility(View.VISIBLE);
                    rv.setLayoutManager(new LinearLayoutManager(getContext()));
                    adapter = new GoodsAttrOAdapter(getContext(),info.data.goodsAttrOBeanList);
                    rv.setAdapter(adapter);
                }else{
                    rv.setVisibility(View.GONE);
                    adapter = null;
                }
            } else {
                // On failure price keeps its previous value, so for the same goods a price from an
                // earlier response can still be used.
                UtilToast.show(info.message);
            }
        }
    });

    private AddCarAsy addCarAsy = new AddCarAsy(new AsyCallBack<AddCarAsy.Info>() {

        @Override
        public void onSuccess(String toast, int what, AddCarAsy.Info info) throws Exception {
            // The server message is shown whether or not the add succeeded.
            UtilToast.show(info.message);
            if (info.code == 200) {
               GoodsDetailDialog.this.dismiss();
               // The cart screen's callback is looked up through the application. If it is not
               // registered or the call throws, the exception is swallowed and only the dialog
               // closes.
               try {
                   CarFragment.CarCallBack carCallBack = (CarFragment.CarCallBack) BaseApplication.INSTANCE.getAppCallBack(CarFragment.class);
                   carCallBack.onRefresh(BaseApplication.basePreferences.readUid());
               } catch (Exception e) {

               }
            }
        }
    });


}
