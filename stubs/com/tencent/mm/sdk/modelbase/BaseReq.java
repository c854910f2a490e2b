// Stand-in for the legacy WeChat SDK's BaseReq, the parent of every request sent with IWXAPI.sendReq.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
