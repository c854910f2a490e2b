package com.lc.fenxiaoshangcheng.adapter;

import android.content.Context;

import com.lc.fenxiaoshangcheng.bean.IncomeDetailBean;

import java.util.List;

/**
 * Award records are income records: the rows are those of IncomeDetailAdapter.
 */
public class AwardDetailAdapter extends IncomeDetailAdapter {
    public AwardDetailAdapter(Context context, List<IncomeDetailBean> list) {
        super(context, list);
    }
}
