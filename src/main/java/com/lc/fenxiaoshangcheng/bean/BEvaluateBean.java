package com.lc.fenxiaoshangcheng.bean;

import java.io.Serializable;

/**
 * The order line to evaluate (EvaluateActivity.KEY); posted on the EventBus once evaluated.
 */
public class BEvaluateBean implements Serializable {
    public String order_number;
    public String goods_id;
}
