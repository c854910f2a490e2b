package com.lc.fenxiaoshangcheng.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

/**
 * The sub-categories of category id, as ClassifyActivity names the request. It is
 * ClassifyRightListAsy (same endpoint and parameter); ClassifyActivity shows the groups of its
 * Info.list (ClassifyRightOBean is a ClassifyRightBean) and not their own sub-categories.
 */
@HttpInlet(Conn.CLASSIFY_RIGHT_LIST)
public class ClassifyRightAsy extends ClassifyRightListAsy {

    public ClassifyRightAsy(AsyCallBack<Info> back) {
        super(back);
    }

}
