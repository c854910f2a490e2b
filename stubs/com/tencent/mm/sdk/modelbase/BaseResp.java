// Stand-in for the legacy WeChat SDK's BaseResp, the answer IWXAPI.handleIntent hands to IWXAPIEventHandler.onResp.
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

import java.io.Serializable;

public abstract class BaseResp implements Serializable {
    /** The Bundle key under which a response travels in the Intent that delivers it. */
    public static final String KEY = "_wxapi_resp";

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putSerializable(KEY, this);
    }
}
