package com.lc.fenxiaoshangcheng.bean;

/**
 * EventBus event from AllEvaluateFragment to AllEvaluateActivity: show the pictures of bean from picture
 * number position. Not related to PhotoPopBean0 by inheritance, since EventBus also delivers an event
 * to the subscribers of its supertypes.
 */
public class PhotoPopBean1 {
    public AllEvaluateBean bean;
    public int position;

    public PhotoPopBean1(AllEvaluateBean bean, int position) {
        this.bean = bean;
        this.position = position;
    }
}
