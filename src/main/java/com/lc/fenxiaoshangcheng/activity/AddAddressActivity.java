/*
 * Form screen that creates a shipping address. An AreaDialog fills areaId and area_info, and a
 * switch image toggles whether the address becomes the default. The save button validates each
 * field in turn, then copies the values into the shared AddressAddAsy request and executes it. On
 * a 200 reply a default address also triggers ConfirmPurchaseActivity's static refresh listener
 * before f() is called; any other code shows the server message.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.fenxiaoshangcheng.R;
import com.lc.fenxiaoshangcheng.base.BaseActivity;
import com.lc.fenxiaoshangcheng.base.BaseApplication;
import com.lc.fenxiaoshangcheng.conn.AddressAddAsy;
import com.lc.fenxiaoshangcheng.dialog.AreaDialog;
import com.lc.fenxiaoshangcheng.util.RegularUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

/**
 * 新增地址页面
 */

public class AddAddressActivity extends BaseActivity {
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.et_person)
    EditText etPerson;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_address)
    EditText etAddress;
    /**
     * Starts true, so a new address is saved as default unless the switch is tapped; save maps it
     * to status "1" when true and "2" when false.
     */
    private boolean isDefault = true;
    private AreaDialog areaDialog;
    /**
     * Stays 0 until the dialog callback runs; save refuses to submit before then because area_info
     * is still empty.
     */
    private int areaId;
    private String area_info;
    @Override
    protected int layoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void init() {
        setTitle("新增地址");
        areaDialog = new AreaDialog(this);
        areaDialog.setOnCall(new AreaDialog.OnCall() {
            @Override
            public void call(int area_id, String area_name) {
                areaId = area_id;
                area_info = area_name;
                tvArea.setText(area_info);
            }
        });
    }

    /**
     * Each tap on iv_switch flips isDefault and swaps the icon, kai when true and guan when false.
     */
    @OnClick({R.id.tv_save, R.id.ll_area, R.id.iv_switch})
    public void click(View view){
        switch (view.getId()){
            case R.id.iv_switch:
                isDefault = !isDefault;
                ivSwitch.setImageResource(isDefault?R.mipmap.kai:R.mipmap.guan);
                break;
            case R.id.ll_area:
                areaDialog.show();
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: name, phone present, phone
     * format via RegularUtil.isPhone, area chosen, detailed address. Only when all of them pass
     * are the fields written into addressAddAsy.
     */
    private void save(){
        String name = etPerson.getText().toString();
        if (TextUtils.isEmpty(name)){
            UtilToast.show("请输入收货人");
            return;
        }

        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)){
            UtilToast.show("请输入手机号");
            return;
        }
        if (!RegularUtil.isPhone(phone)){
            UtilToast.show("手机号格式不正确");
            return;
        }

        if (TextUtils.isEmpty(area_info)){
            UtilToast.show("请选择省市区");
            return;
        }

        String address = etAddress.getText().toString();
        if (TextUtils.isEmpty(address)){
            UtilToast.show("请输入详细地址");
            return;
        }
        addressAddAsy.user_id = BaseApplication.basePreferences.readUid();
        addressAddAsy.name = name;
        addressAddAsy.phone = phone;
        addressAddAsy.area_info = area_info;
        addressAddAsy.area_id = areaId+"";
        addressAddAsy.status = isDefault?"1":"2";
        addressAddAsy.address = address;
        addressAddAsy.execute();
    }

    /**
     * Its callback reads addressAddAsy.status, the value written at submit time, so toggling the
     * switch after saving does not change which branch runs.
     */
    private AddressAddAsy addressAddAsy = new AddressAddAsy(new AsyCallBack<AddressAddAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, AddressAddAsy.Info info) throws Exception {
            if (info.code == 200){
                if (addressAddAsy.status.equals("1")){
                    if (ConfirmPurchaseActivity.refreshAffirmListener != null){
                        ConfirmPurchaseActivity.refreshAffirmListener.refresh();
                    }
                }
                f();
            }else {
                UtilToast.show(info.message);
            }
        }
    });
}
