/*
 * Loads one withdrawal record by id. code and message are always set. On 200 the fields of "data"
 * are copied into the Data that Info creates in its constructor, so info.data is never null and
 * unfilled fields keep their defaults. id and member_id are read as ints, 0 when absent, while
 * price, time, status, order number and way stay strings.
 */
package com.lc.fenxiaoshangcheng.conn;

import com.lc.fenxiaoshangcheng.base.BasePostForm;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(value = "member/withdraw_view")
public class WithdrawRecordDetailAsy extends BasePostForm<WithdrawRecordDetailAsy.Info> {
    public WithdrawRecordDetailAsy(AsyCallBack<Info> callBack) {
        super(callBack);
    }

public String id;
    @Override
    protected Info parser(JSONObject o) throws Exception {
        Data data;
        Info info=new Info();
        info.code=o.optInt("code");
        info.message=o.optString("message");
        if(info.code==200){
           JSONObject object= o.optJSONObject("data");
           data =info.data;
           if (object!=null){
               data.id=object.optInt("id");
               data.member_id=object.optInt("member_id");
               data.price=object.optString("price");
               data.create_time=object.optString("create_time");
               data.status=object.optString("status");
               data.order_number=object.optString("order_number");
               data.way=object.optString("way");
           }
        }
        return info;
    }

    public class Info{
    public int code;
    public String message;
    public Data data;
        Info(){
            data=new Data();
        }
    }
    public class Data{
    public int id;
    public int member_id;
    public String price;
    public String create_time;
    public String status;
    public String order_number;
    public String way;
    }
}
