/*
 * Walks the user through a three-step pick of province, city and district in a bottom sheet,
 * loading each step's rows from the area list request. show starts the province step with parent
 * "0" at depth "1". A tap in the first two steps makes the tapped area the new parent, raises the
 * depth and loads again. A tap in the third step hands the area id and joined address to OnCall
 * and closes. The list field is shared with the adapter, so the request fills it in place and
 * onEnd redraws it.
 */
package com.lc.fenxiaoshangcheng.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.adapter.AreaAdapter;
import com.lc.fenxiaoshangcheng.bean.AreaBean;
import com.lc.fenxiaoshangcheng.conn.AreaListAsy;
import com.fenrilio.helper.dialog.AppDialog;
import com.fenrilio.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class AreaDialog extends AppDialog implements View.OnClickListener {
    private TextView tvProvince, tvCity, tvArea;
    private View vProvince, vCity, vArea;
    private ImageView ivClose;
    private RecyclerView rv;

    private static final int PROVINCE = 0;
    private static final int CITY = 1;
    private static final int AREA = 2;
    /**
     * Current step, one of PROVINCE, CITY or AREA, which decides what a row tap does.
     */
    private int STATE;

    private AreaAdapter adapter;
    private OnCall call;

    /**
     * Backing list handed to the adapter at construction. It is cleared and refilled in place,
     * never replaced, so the adapter keeps reading the same object.
     */
    private List<AreaBean> list = new ArrayList<>();
    private String area_parent_id;//省份0
    private String area_deep;//层级:1

    public AreaDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_area);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        getWindow().setWindowAnimations(R.style.AreaDialogAnim);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // Matches the dialog width to the screen width. The cast requires the context to be an
        // Activity, or construction throws ClassCastException.
        lp.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        initView();
        setListener();
    }


    private void initView() {
        tvProvince = (TextView) findViewById(R.id.tv_province);
        tvCity = (TextView) findViewById(R.id.tv_city);
        tvArea = (TextView) findViewById(R.id.tv_area);
        vProvince = findViewById(R.id.v_province);
        vCity = findViewById(R.id.v_city);
        vArea = findViewById(R.id.v_area);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        rv = (RecyclerView) findViewById(R.id.rv);

        adapter = new AreaAdapter(getContext(), list);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        adapter.setOnCall(new AreaAdapter.OnCall() {
            @Override
            public void call(AreaBean bean) {
                // Each tap first advances STATE and updates the tab highlight, then stores the
                // tapped id as the parent for the next request. For example, tapping a province
                // with area_id 11 sets area_parent_id to "11" and area_deep to "2", so the next
                // load lists that province's cities.
                switch (STATE) {
                    case PROVINCE:
                        STATE = CITY;
                        refreshState();
                        area_parent_id = bean.area_id + "";
                        area_deep = "2";
                        tvProvince.setText(bean.area_name);
                        loadData();
                        break;
                    case CITY:
                        STATE = AREA;
                        refreshState();
                        area_parent_id = bean.area_id + "";
                        area_deep = "3";
                        tvCity.setText(bean.area_name);
                        loadData();
                        break;
                    case AREA:
                        // With no listener set, a district tap does nothing and the dialog stays
                        // open.
                        if (call != null) {
                            call.call(bean.area_id, tvProvince.getText().toString() + " " + tvCity.getText().toString() + " " + bean.area_name);
                            dismiss();

                        }
                        break;
                }
            }
        });
    }

    public void setOnCall(OnCall call) {
        this.call = call;
    }

    private void setListener() {
        ivClose.setOnClickListener(this);
    }

    /**
     * Only PROVINCE and CITY have cases, so in the AREA step the tabs keep the look the CITY step
     * gave them.
     */
    private void refreshState() {
        switch (STATE) {
            case PROVINCE:
                vProvince.setVisibility(View.VISIBLE);

                tvCity.setTextColor(this.getContext().getResources().getColor(R.color.c_666666));
                vCity.setVisibility(View.GONE);
                break;

            case CITY:
                vProvince.setVisibility(View.GONE);


                tvCity.setTextColor(this.getContext().getResources().getColor(R.color.c_fd7437));
                vCity.setVisibility(View.VISIBLE);
                break;
        }
    }

    private AreaListAsy areaListAsy = new AreaListAsy(new AsyCallBack<AreaListAsy.Info>() {

        @Override
        public void onSuccess(String toast, int what, AreaListAsy.Info info) throws Exception {
            // On any other code the rows from the previous step stay in list, and only onEnd's
            // redraw runs.
            if (info.code == 200) {
                AreaDialog.this.list.clear();
                AreaDialog.this.list.addAll(info.list);
            }

        }

        @Override
        public void onEnd(String toast, int what) throws Exception {

            // Redraws whether or not the request succeeded, so a list cleared by show or dismiss
            // appears empty.
            AreaDialog.this.adapter.notifyDataSetChanged();
        }
    });

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        // The reset runs after super.show, so every opening requests provinces from parent "0" at
        // depth "1".
        super.show();
        this.list.clear();
        STATE = PROVINCE;
        area_parent_id = "0";
        area_deep = "1";
        loadData();
    }

    @Override
    public void dismiss() {
        // Resets the step, the highlight and the tab labels, so a later show begins again at the
        // province step with an empty list.
        super.dismiss();
        this.list.clear();
        adapter.notifyDataSetChanged();
        STATE = PROVINCE;
        refreshState();
        tvProvince.setText("省份");
        tvCity.setText("城市");
        tvArea.setText("区县");
    }

    /**
     * Copies the current parent and depth into the single shared request object before each
     * execute. The response arrives in areaListAsy's callback above.
     */
    private void loadData() {
        areaListAsy.area_parent_id = area_parent_id;//省份0
        areaListAsy.area_deep = area_deep;//层级:1
        areaListAsy.execute();
    }

    /**
     * Receives the chosen district's id and an address made of the province, city and district
     * names joined by single spaces.
     */
    public interface OnCall {
        void call(int areaId, String address);
    }
}
