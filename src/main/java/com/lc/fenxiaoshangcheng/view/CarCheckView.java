/*
 * A check toggle on top of AppCheck that supplies the mipmap images for the checked and unchecked
 * states and returns false from getOnClick. Its setCheck override only passes through to the base
 * class.
 */
package com.lc.fenxiaoshangcheng.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lc.fenxiaoshangcheng.R;
import com.fenrilio.helper.view.AppCheck;

public class CarCheckView extends AppCheck {
    public CarCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean getOnClick() {
        return false;
    }

    @Override
    public void setCheck(boolean isCheck) {
        super.setCheck(isCheck);
    }

    @Override
    protected int getCheckYes() {
        return R.mipmap.xuanzhong;
    }

    @Override
    protected int getCheckNo() {
        return R.mipmap.gwc_wx;
    }
}
