/*
 * Checks for an app update, holding the current version in versions. code and message are always
 * copied. The "url" value goes into data when the code is 200 or 401, and data stays null for any
 * other code.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(value = "index/check_update")
public class UpdateVersionGet extends BaseAsyGet<UpdateVersionGet.Info> {
    public UpdateVersionGet(AsyCallBack<Info> callBack) {
        super(callBack);
    }

public String versions;//版本号
    @Override
    protected Info parser(JSONObject o) {
        Info info=new Info();
        info.code=o.optInt("code");
        info.message=o.optString("message");
        if(info.code==200||info.code==401){
            info.data=o.optString("url");
        }

        return info;
    }
public static class Info{
    public String data;
    public String message;
    public int code;
}
}
