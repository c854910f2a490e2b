/*
 * Fetches withdrawal settings: code and message are always copied, and on 200 the balance,
 * wechat_id and config_balance from "data" fill the Data object that Info creates up front. Fields
 * left unfilled keep their Java defaults, null for the strings and 0 for config_balance.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BasePostForm;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(value = "member/get_withdraw")
public class RequestWithdrawAsy extends BasePostForm<RequestWithdrawAsy.Info> {
    public RequestWithdrawAsy(AsyCallBack<Info> callBack) {
        super(callBack);
    }

public String member_id;

    @Override
    protected Info parser(JSONObject o) throws Exception {
        Info info=new Info();
        info.code=o.optInt("code");
        info.message=o.optString("message");
        Data data;
        if(info.code==200){
           JSONObject object= o.optJSONObject("data");
           data=info.data;
           if (object!=null){
               data.balance=object.optString("balance");
               data.wechat_id=object.optString("wechat_id");
               // Read as an int, 0 when absent, unlike balance, which stays a string.
               data.config_balance=object.optInt("config_balance");
           }
        }
        return info;
    }

    public class Info{
        public Data data;
    public int code;
    public String message;
        Info(){
            data=new Data();
        }
    }

    public class Data{
    public String balance;
    public String wechat_id;
    public int config_balance;
    }
}
