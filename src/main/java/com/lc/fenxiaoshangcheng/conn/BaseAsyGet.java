package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BaseGet;
import com.fenrilio.helper.http.AsyCallBack;

/**
 * The name LogisticsGet and UpdateVersionGet give the app's GET request base, base.BaseGet.
 */
public class BaseAsyGet<T> extends BaseGet<T> {
    public BaseAsyGet(AsyCallBack<T> asyCallBack) {
        super(asyCallBack);
    }
}
