/*
 * Edits one saved shipping address passed in through the launching bundle, or deletes it. init
 * reads the AddressListBean stored under KEY, fills the form, and wires the title-bar save option
 * and the area picker; the picker writes its choice straight into the bean. save validates the
 * fields and sends them with AddressModifyAsy, while delete sends only the address id with
 * AddressDeleteAsy. Both response handlers share one success path: tell ConfirmPurchaseActivity's
 * static refresh listener to refresh if one is set, then call f(). Nothing is sent while the bean
 * is null.
 */
package com.lc.fenxiaoshangcheng.activity;

import android.os.Bundle;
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
import com.lc.fenxiaoshangcheng.bean.AddressListBean;
import com.lc.fenxiaoshangcheng.conn.AddressDeleteAsy;
import com.lc.fenxiaoshangcheng.conn.AddressModifyAsy;
import com.lc.fenxiaoshangcheng.dialog.AreaDialog;
import com.lc.fenxiaoshangcheng.util.RegularUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

public class ModifyAddressActivity extends BaseActivity {

    /**
     * Extras key under which the caller stores the Serializable AddressListBean to edit.
     */
    public static final String KEY = "modify";
    @BindView(R.id.et_person)
    EditText etPerson;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    private AreaDialog areaDialog;
    /**
     * Default-address toggle state, seeded from bean.status in init and flipped by iv_switch; save
     * sends it as status "1" when on and "2" when off.
     */
    private boolean isDefault = false;
    private AddressListBean bean;

    @Override
    protected int layoutId() {
        return R.layout.activity_modify_address;
    }

    @Override
    protected void init() {
        setTitle("修改地址");
        setOption("保存", new OnOptionCall() {
            @Override
            public void onOption() {
                if (bean != null) {
                    save();
                }
            }
        });
        areaDialog = new AreaDialog(this);
        // The choice goes into the bean, not only the label, because save sends bean.area_id and
        // bean.area_info. The int id becomes a string, so area 310 is stored as "310".
        areaDialog.setOnCall(new AreaDialog.OnCall() {
            @Override
            public void call(int area_id, String area_name) {
                bean.area_id = area_id + "";
                bean.area_info = area_name;
                tvArea.setText(bean.area_info);
            }
        });
        Bundle b = b();
        if (b != null) {
            bean = (AddressListBean) b.getSerializable(KEY);
        }
        // Without a bean the form stays empty, and both save and delete are guarded off.
        if (bean != null) {
            etPerson.setText(bean.name);
            etPerson.setSelection(bean.name.length());
            etPhone.setText(bean.phone);
            tvArea.setText(bean.area_info);
            etAddress.setText(bean.address);
            // Only status 1 counts as default; any other value, such as 2, leaves the switch off.
            isDefault = bean.status == 1;
            ivSwitch.setImageResource(isDefault ? R.mipmap.kai : R.mipmap.guan);
        }
    }

    private AddressModifyAsy addressModifyAsy = new AddressModifyAsy(new AsyCallBack<AddressModifyAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, AddressModifyAsy.Info info) throws Exception {
            if (info.code == 200) {
                // The listener is a static field on another screen and may be unset, hence the
                // null check before asking it to refresh.
                if (ConfirmPurchaseActivity.refreshAffirmListener != null) {
                    ConfirmPurchaseActivity.refreshAffirmListener.refresh();
                }
                f();
            } else {
                UtilToast.show(info.message);
            }
        }
    });

    @OnClick({R.id.tv_delete, R.id.ll_area, R.id.iv_switch})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_delete:
                if (bean != null) {
                    delete();
                }
                break;
            case R.id.ll_area:
                areaDialog.show();
                break;
            case R.id.iv_switch:
                isDefault = !isDefault;
                ivSwitch.setImageResource(isDefault ? R.mipmap.kai : R.mipmap.guan);
                break;
        }
    }

    private void save() {
        String name = etPerson.getText().toString();
        if (TextUtils.isEmpty(name)) {
            UtilToast.show("请输入收货人");
            return;
        }
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            UtilToast.show("请输入手机号");
            return;
        }
        if(!RegularUtil.isPhone(phone)){
            UtilToast.show("手机号格式不正确");
            return;
        }
        // Only the label's text is checked here; the area actually sent comes from the bean, which
        // init or the picker filled.
        String area = tvArea.getText().toString();
        if (TextUtils.isEmpty(area)) {
            UtilToast.show("请选择省市区");
            return;
        }
        String address = etAddress.getText().toString();
        if (TextUtils.isEmpty(address)) {
            UtilToast.show("请输入详细地址");
            return;
        }
        // The request object is a field reused across saves, so every property is reassigned
        // before each execute.
        addressModifyAsy.id = bean.id + "";
        addressModifyAsy.user_id = BaseApplication.basePreferences.readUid();
        addressModifyAsy.name = name;
        addressModifyAsy.phone = phone;
        addressModifyAsy.area_id = bean.area_id;
        addressModifyAsy.area_info = bean.area_info;
        addressModifyAsy.address = address;
        addressModifyAsy.status = isDefault ? "1" : "2";
        addressModifyAsy.execute();
    }

    /**
     * Same success path as the modify handler: refresh the purchase screen's listener if set, then
     * f(); otherwise show the server's message.
     */
    private AddressDeleteAsy addressDeleteAsy = new AddressDeleteAsy(new AsyCallBack<AddressDeleteAsy.Info>() {
        @Override
        public void onSuccess(String toast, int type, AddressDeleteAsy.Info info) throws Exception {
            if (info.code == 200) {
                if (ConfirmPurchaseActivity.refreshAffirmListener != null) {
                    ConfirmPurchaseActivity.refreshAffirmListener.refresh();
                }
                f();
            } else {
                UtilToast.show(info.message);
            }
        }
    });

    private void delete() {
        addressDeleteAsy.id = bean.id + "";
        addressDeleteAsy.execute();
    }

}
