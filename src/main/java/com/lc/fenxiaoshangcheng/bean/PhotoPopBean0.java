package com.lc.fenxiaoshangcheng.bean;

/**
 * EventBus event from GoodsDetailEvaluateFragment to GoodsDetailActivity: show the pictures of bean from picture
 * number position. Not related to PhotoPopBean1 by inheritance, since EventBus also delivers an event
 * to the subscribers of its supertypes.
 */
public class PhotoPopBean0 {
    public AllEvaluateBean bean;
    public int position;

    public PhotoPopBean0(AllEvaluateBean bean, int position) {
        this.bean = bean;
        this.position = position;
    }
}
